/*
 * Click handler for the done tab of the food order list. It colors the done button red and the
 * other three gray, shows only the done underline, then asks the activity's foodList to reload
 * with type code 2.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.FoodOrderListActivity;

public final class FoodOrderListTab2ClickListener implements View.OnClickListener
{

    final FoodOrderListActivity activity;

    public FoodOrderListTab2ClickListener(FoodOrderListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Marks doneButton red and the others gray, then shows doneUnderline alone.
     */
    @Override
    public void onClick(View view)
    {
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.pendingButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.red));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.doneUnderline.setVisibility(View.VISIBLE);
        activity.pendingUnderline.setVisibility(View.GONE);
        activity.allUnderline.setVisibility(View.GONE);
        activity.cancelUnderline.setVisibility(View.GONE);
        // The four tabs send codes 0, 1, 2 and 4, and Bytype receives the code unchanged.
        activity.foodList.Bytype(2);
    }
}
