/*
 * Selects the cancel tab of the take-out order list. takeCancelButton turns golden and its
 * underline shows, while the other four buttons get the title colour and their underlines are set
 * to View.GONE. takeList then reloads with type 4.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListTab4ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListTab4ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.takeAllButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takePendingButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeDoneButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeCancelButton.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.takeExtraButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeCancelUnderline.setVisibility(View.VISIBLE);
		activity.takePendingUnderline.setVisibility(View.GONE);
		activity.takeDoneUnderline.setVisibility(View.GONE);
		activity.takeAllUnderline.setVisibility(View.GONE);
		activity.takeExtraUnderline.setVisibility(View.GONE);
		// Cancel uses type 4, which is also what the food list's cancel status tab passes.
		activity.takeList.Bytype(4);
		activity.currentTab = 4;
	}
}
