/*
 * Swaps the tab colours and views on MoreMsgListActivity and then asks moreList for status 1,
 * using the activity's public fields.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.MoreMsgListActivity;

/**
 * Mirror of the first-tab listener: selects the second tab and lists messages of status 1.
 */
public final class MoreMsgSecondClickListener implements View.OnClickListener {
    final MoreMsgListActivity activity;

    public MoreMsgSecondClickListener(MoreMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.bule_free));
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.blank));
        activity.firstView.setVisibility(View.GONE);
        activity.secondView.setVisibility(View.VISIBLE);
        // This runs again on every click, so a second click on this tab asks for status 1 again.
        activity.moreList.ByStatus(1);
    }
}
