/*
 * Switches the home screen's tab fragments when a bottom tab is checked. For a logged-in user, or
 * for anyone picking tab01, a transaction hides each of the four tab fragments that exists, then
 * adds or shows the picked one inside realtabcontent. Any other tab picked while logged out opens
 * LoginActivity and checks tab01 again, unless hasLoggedOut is set, in which case only the flag is
 * cleared. The static hasLoggedOut flag is shared with HomeActivity and is false after every
 * logged-out, non-tab01 check.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.LoginActivity;

public final class HomeTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity activity;

    public HomeTabCheckedListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Tabs switch only for a logged-in user; the product tab needs no login.
        if (this.activity.isLoggedIn() || checkedId == R.id.tab01) {
            // Hide every existing tab fragment, then add or show the selected one
            FragmentTransaction transaction = HomeActivity.getTabFragmentManager(this.activity).beginTransaction();
            // getFragmentForTab must return non-null for every checkable tab id, because isAdded
            // is called on the result.
            Fragment fragmentForTab = HomeActivity.getFragmentForTab(this.activity, checkedId);
            if (HomeActivity.getTab01Fragment(this.activity) != null) {
                transaction.hide(HomeActivity.getTab01Fragment(this.activity));
            }
            if (HomeActivity.getTab02Fragment(this.activity) != null) {
                transaction.hide(HomeActivity.getTab02Fragment(this.activity));
            }
            if (HomeActivity.getTab03Fragment(this.activity) != null) {
                transaction.hide(HomeActivity.getTab03Fragment(this.activity));
            }
            if (HomeActivity.getTab04Fragment(this.activity) != null) {
                transaction.hide(HomeActivity.getTab04Fragment(this.activity));
            }
            // A fragment is added once and afterwards only shown or hidden, so its views and state
            // survive tab switches.
            if (!fragmentForTab.isAdded()) {
                transaction.add(R.id.realtabcontent, fragmentForTab);
                transaction.show(fragmentForTab);
            } else {
                transaction.show(fragmentForTab);
            }
            // commit schedules the transaction, so the switch takes effect when it runs on the
            // main thread rather than immediately.
            transaction.commit();
        } else if (!HomeActivity.hasLoggedOut) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            // Checking tab01 fires this listener again, and that pass takes the first branch
            // because tab01 needs no login, so the product tab is shown again.
            HomeActivity.getTab01Button(this.activity).setChecked(true);
            HomeActivity.hasLoggedOut = false;
        } else {
            // When hasLoggedOut is set, no login screen opens and tab01 is not re-checked. The
            // flag is just cleared, so the next such check does open login.
            HomeActivity.hasLoggedOut = false;
        }
    }
}
