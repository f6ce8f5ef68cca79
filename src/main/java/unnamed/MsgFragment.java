/*
 * Shows the user's messages grouped by date, with pull to refresh. MsgNotifyCallback loads the
 * notices, builds NotifyGroup lists and posts them to MsgHandler. MsgHandler shows them and ends
 * the refresh on the handler's thread. After a successful load the groups stay in this fragment,
 * so a recreated view shows them again without starting a refresh.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.PinnedSectionListView;
import com.zenvivik.ylb.widget.SwipeRefreshLayout;

import java.util.List;

public final class MsgFragment extends BaseFragment {
    /**
     * Created once and kept when the view is recreated. MsgRefreshListener sets its parameters
     * before each reload.
     */
    RemindPresenter dataTask;
    SwipeRefreshLayout refreshLayout;
    PinnedSectionListView listView;
    Handler handler = new MsgHandler(this);
    List<NotifyGroup> groups;
    private TextView emptyView;
    boolean loaded = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.ylb_fragment_msg, null);
        initTitleBar(view);
        hideRightLayout();
        hideLeftText();
        setTitle("消息");
        this.listView = (PinnedSectionListView) view.findViewById(R.id.msg_list);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.msg_refresh);
        this.listView.initView();
        this.listView.setIsShowPinnedSection(false);
        this.emptyView = (TextView) view.findViewById(R.id.empty_tv);
        this.emptyView.setText("当前没有消息");
        this.refreshLayout.setOnRefreshListener(new MsgRefreshListener(this));
        if (this.dataTask == null) {
            this.dataTask = new MsgNotifyCallback(this, this);
        }
        // MsgNotifyCallback sets groups before it posts the result, while MsgHandler sets loaded
        // only after showing it. A view created before the first load completes therefore starts
        // refreshing.
        if (this.loaded && this.groups != null) {
            showGroups(this.groups);
        } else {
            this.refreshLayout.startRefreshing();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Lets the handler show the loaded groups while showGroups stays private.
    static void displayGroups(MsgFragment fragment, List list) {
        fragment.showGroups(list);
    }

    private void showGroups(List<NotifyGroup> list) {
        // A new adapter is built on each call. Attaching the empty view makes an empty list show
        // the no-messages text.
        this.listView.setAdapter(new MsgListAdapter(this, this.activity, list));
        this.listView.setEmptyView(this.emptyView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
