/*
 * Swaps the tab colours and views on MoreMsgListActivity and then asks moreList for status 0,
 * using the activity's public fields.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.MoreMsgListActivity;

/**
 * Selects the first tab and lists messages of status 0, the filter the screen opens with.
 */
public final class MoreMsgFirstClickListener implements View.OnClickListener {
    final MoreMsgListActivity activity;

    public MoreMsgFirstClickListener(MoreMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.bule_free));
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.blank));
        activity.firstView.setVisibility(View.VISIBLE);
        activity.secondView.setVisibility(View.GONE);
        // Called after the views switch, on every click, including a repeat click on the tab
        // already shown.
        activity.moreList.ByStatus(0);
    }
}
