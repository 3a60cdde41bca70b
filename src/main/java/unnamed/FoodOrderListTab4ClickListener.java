/*
 * Click handler for the cancel tab. cancelButton turns red and the other three tab buttons gray,
 * cancelUnderline becomes the single visible underline, and foodList is filtered with code 4.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.FoodOrderListActivity;

public final class FoodOrderListTab4ClickListener implements View.OnClickListener
{

    final FoodOrderListActivity activity;

    public FoodOrderListTab4ClickListener(FoodOrderListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Marks cancelButton red and the others gray, then shows cancelUnderline alone.
     */
    @Override
    public void onClick(View view)
    {
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.pendingButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.red));
        activity.cancelUnderline.setVisibility(View.VISIBLE);
        activity.pendingUnderline.setVisibility(View.GONE);
        activity.doneUnderline.setVisibility(View.GONE);
        activity.allUnderline.setVisibility(View.GONE);
        // Code 4 matches this listener's class number rather than its place as the fourth tab, so
        // the codes in use are 0, 1, 2 and 4.
        activity.foodList.Bytype(4);
    }
}
