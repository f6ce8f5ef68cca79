/*
 * Hosts the product screen: a recommend carousel of fund cards and a product list that switches
 * between fixed-term and huoqi funds. Presenters fetch data and post the results to dataHandler,
 * which builds either the list adapter or the carousel pages and dots. Radio listeners choose the
 * visible panel and list. An auto-scroll thread, started by the handler, cycles pages through
 * pageHandler until onDestroy interrupts it. productType tells item clicks which presenter's list
 * to read.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.ProductInfoActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 产品界面
 */
public final class ProductFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the fixed-term list and 1 the huoqi list; the value stays -1 until a list is
     * chosen.
     */
    int productType = -1;
    /**
     * loaded marks the more panel's one-time loader setup; dataReady marks that a huoqi result
     * reached dataHandler.
     */
    boolean loaded = false;
    boolean dataReady = false;

    ListView productList;
    RadioGroup homeRadioGroup;
    RadioGroup productRadioGroup;
    LinearLayout homeMoreLayout;
    LinearLayout homeRecommendLayout;

    ArrayList<View> fundViews;
    ViewPager viewPager;
    ViewGroup dotsContainer;
    ImageView dotView;
    
    /**
     * One indicator dot per recommend fund. Its length bounds the page index in the auto-scroll
     * loop.
     */
    ImageView[] dots;
    /**
     * Atomic because the UI thread and the auto-scroll thread share it: swipes set it, and the
     * scroll loop reads and advances it.
     */
    AtomicInteger currentPage = new AtomicInteger(0);
    private RecommendListPresenter recommendLoader;
    boolean autoScrollEnabled = true;
    /**
     * The auto-scroll thread, interrupted in onDestroy.
     */
    Thread autoScroll;

    /**
     * Created lazily by HomeRadioListener on the first visit to the more panel.
     * ProductRadioListener and getProduct dereference them, so that visit has to come first.
     */
    MoneyListPresenter dingqiLoader;
    FundListPresenter huoqiLoader;

    /**
     * Receives presenter results: what 0 and 1 carry product lists, and what 3 carries recommend
     * funds.
     */
    Handler dataHandler = new ProductFragmentHandler(this);

    final Handler pageHandler = new PageSwitchHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.ylb_fragment_product01, null, false);

        // 产品列表
        productList = (ListView)v.findViewById(R.id.product_list);
        viewPager = (ViewPager)v.findViewById(R.id.myviewpager);
        dotsContainer = (ViewGroup)v.findViewById(R.id.ll_yuandian);
        productList.setOnItemClickListener(this);

        // 首页分段控制监听
        homeRadioGroup = (RadioGroup)v.findViewById(R.id.home_radiogroup_select);
        homeRadioGroup.setOnCheckedChangeListener(homeRadioListener);

        // 理财分段控制监听
        productRadioGroup = (RadioGroup)v.findViewById(R.id.product_radiogroup_select);
        productRadioGroup.setOnCheckedChangeListener(new ProductRadioListener(this));
        // 首页推荐分页段
        homeMoreLayout = (LinearLayout)v.findViewById(R.id.home_ly_more);
        homeRecommendLayout = (LinearLayout)v.findViewById(R.id.home_fund_recommend);
        // Recommend data is requested as soon as the view exists, so the carousel can fill before
        // any tab is touched.
        loadRecommend();
        return v;
    }

    /**
     * Field initializers run during construction, so this listener exists before onCreateView
     * attaches it.
     */
    private RadioGroup.OnCheckedChangeListener homeRadioListener = new HomeRadioListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 停止自动轮播线程
        if (autoScroll != null) {
            autoScroll.interrupt();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra("fundname", getProduct(position).getFundname());
        intent.putExtra("fundcode", getProduct(position).getFundcode());
        startActivity(intent);
    }

    private MoneyFundItem getProduct(int position) {
        List<MoneyFundItem> products = null;
        // Any productType other than 0, including the initial -1, reads the huoqi list. Positions
        // outside 0..size-1 return null.
        if (productType == 0) {
            products = dingqiLoader.moneyList;
        } else {
            products = huoqiLoader.fundList;
        }
        if (position >= 0 && position <= (products.size() - 1)) {
            return products.get(position);
        }
        return null;
    }

    /**
     * 首页推荐
     */
    final void loadRecommend() {
        // The presenter is created once and reused, so later calls only trigger another load.
        if (recommendLoader == null) {
            recommendLoader = new RecommendLoaderCallback(this, this);
        }
        recommendLoader.load();
    }

    /**
     * 首页推荐数据容器
     * @param funds 基金产品
     */
    public final void addFundViews(List<FundProduct> funds) {
        ActivityAction clickAction;
        // Appends to fundViews, which the handler replaces with a fresh list just before calling,
        // so each result starts with no cards.
        for (int i = 0; i < funds.size(); i++) {
            clickAction = new ActivityAction(this.activity, funds.get(i));
            ArrayList<View> views = this.fundViews;
            // The ActivityAction holds the card view and the fund fields copied below. It is later
            // wrapped by LoginCheckClickListener for the buy button.
            clickAction.view = LayoutInflater.from(clickAction.activity).inflate(R.layout.ylb_home_fundtui, null);
            TextView nameView = (TextView)clickAction.view.findViewById(R.id.fund_name);
            TextView rateView = (TextView)clickAction.view.findViewById(R.id.tv_home_qirishouyi);
            TextView ratioView = (TextView)clickAction.view.findViewById(R.id.tv_home_huoqiduibi);
            TextView dateView = (TextView)clickAction.view.findViewById(R.id.tv_home_qiririqi);
            TextView feeView = (TextView)clickAction.view.findViewById(R.id.tv_home_shouxufei);
            TextView profitView = (TextView)clickAction.view.findViewById(R.id.tv_home_wanfenshouyi);
            Button buyButton = (Button)clickAction.view.findViewById(R.id.tv_home_buy);
            clickAction.fundCode = clickAction.fund.getFundcode();
            clickAction.productType = clickAction.fund.getProducttype();
            clickAction.fundName = clickAction.fund.getFundname();
            clickAction.baseFund = clickAction.fund.getBasefund();
            nameView.setText(clickAction.fund.getFundname());
            rateView.setText(DisplayUtils.formatThreeDecimals(String.valueOf(clickAction.fund.getDay7profitrate())));
            // 相对活期存款利率的倍数
            DecimalFormat format = new DecimalFormat("0.00");
            // For a seven-day rate of 3.5, 3.5 / 0.35 = 10, shown as "10.00倍".
            double ratio = clickAction.fund.getDay7profitrate() / 0.35;
            ratioView.setText(format.format(ratio) + "倍");
            // navdate 为 yyyyMMdd 格式
            String navdate = clickAction.fund.getNavdate();
            // Characters 4-5 give the month and 6-7 the day. A value shorter than 8 characters
            // makes substring throw StringIndexOutOfBoundsException.
            dateView.setText("最高七日年化 (截止" + navdate.substring(4, 6) + "月"
                    + navdate.substring(6, 8) + "日)");
            feeView.setText(String.valueOf(clickAction.fund.getChargerate()) + "费用");
            profitView.setText(String.valueOf(clickAction.fund.getProfitrate()) + "元");
            // baseFund 1 labels the button as a deposit; any other value labels it as a purchase.
            if (clickAction.baseFund == 1) {
                buyButton.setText("立即存款");
            } else {
                buyButton.setText("立即购买");
            }
            buyButton.setOnClickListener(new LoginCheckClickListener(clickAction));
            views.add(clickAction.view);
        }
    }

}
