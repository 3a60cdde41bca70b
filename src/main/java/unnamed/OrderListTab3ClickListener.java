/*
 * Selects the done tab of the take-out order list. takeDoneButton turns golden and its underline
 * shows, while the other four buttons get the title colour and their underlines are set to
 * View.GONE. takeList then reloads with type 3.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListTab3ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListTab3ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.takeAllButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takePendingButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeDoneButton.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.takeCancelButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeExtraButton.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.takeDoneUnderline.setVisibility(View.VISIBLE);
		activity.takePendingUnderline.setVisibility(View.GONE);
		activity.takeCancelUnderline.setVisibility(View.GONE);
		activity.takeAllUnderline.setVisibility(View.GONE);
		activity.takeExtraUnderline.setVisibility(View.GONE);
		// Done uses type 3 on this list, whereas the food list's done status tab passes 2.
		activity.takeList.Bytype(3);
		activity.currentTab = 3;
	}
}
