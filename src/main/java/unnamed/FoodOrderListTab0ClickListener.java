package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.FoodOrderListActivity;

public final class FoodOrderListTab0ClickListener implements View.OnClickListener
{

    final FoodOrderListActivity activity;

    public FoodOrderListTab0ClickListener(FoodOrderListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Marks allButton red and the others gray, then shows allUnderline alone.
     */
    @Override
    public void onClick(View view)
    {
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.red));
        activity.pendingButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.gray));
        // Each tab shows its own underline and hides the other three, so keep all four listeners
        // in step.
        activity.allUnderline.setVisibility(View.VISIBLE);
        activity.pendingUnderline.setVisibility(View.GONE);
        activity.doneUnderline.setVisibility(View.GONE);
        activity.cancelUnderline.setVisibility(View.GONE);
        // Reloads the food list with type 0.
        activity.foodList.Bytype(0);
    }
}
