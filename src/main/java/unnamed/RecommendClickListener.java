/*
 * Opens AppRecommendActivity from the account fragment. It is a separate listener from
 * AccountClickListener and is set only on recommendView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.AppRecommendActivity;

final class RecommendClickListener implements View.OnClickListener {

	final AccountFragment owner;
	
	RecommendClickListener(AccountFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), AppRecommendActivity.class);
        owner.startActivity(intent);
    }
}
