/*
 * Selects the done status tab of the food list. foodDoneButton turns golden with its underline
 * visible, while the all, pending and cancel buttons revert to the title colour with their
 * underlines gone. foodList then reloads with type 2.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListStatusTab2ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListStatusTab2ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.foodAllButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodPendingButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodDoneButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.foodCancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodDoneUnderline.setVisibility(View.VISIBLE);
		activity.foodPendingUnderline.setVisibility(View.GONE);
		activity.foodAllUnderline.setVisibility(View.GONE);
		activity.foodCancelUnderline.setVisibility(View.GONE);
		// Done maps to type 2 here, while the take-out list's done tab passes 3.
		activity.foodList.Bytype(2);
	}
}
