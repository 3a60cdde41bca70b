/*
 * Selects the cancel status tab of the food list. foodCancelButton turns golden with its underline
 * visible, while the all, pending and done buttons revert to the title colour with their
 * underlines gone. foodList then reloads with type 4.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListStatusTab4ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListStatusTab4ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.foodAllButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodPendingButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodDoneButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodCancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.foodCancelUnderline.setVisibility(View.VISIBLE);
		activity.foodPendingUnderline.setVisibility(View.GONE);
		activity.foodDoneUnderline.setVisibility(View.GONE);
		activity.foodAllUnderline.setVisibility(View.GONE);
		// Cancel passes type 4, the same number the take-out list's cancel tab uses.
		activity.foodList.Bytype(4);
	}
}
