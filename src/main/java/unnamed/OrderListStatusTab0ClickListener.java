/*
 * Selects the All status tab of the food list. foodAllButton turns golden with its underline
 * visible, while the pending, done and cancel buttons revert to the title colour with their
 * underlines gone. foodList then reloads with type 0.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListStatusTab0ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListStatusTab0ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.foodAllButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.foodPendingButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodDoneButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodCancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodAllUnderline.setVisibility(View.VISIBLE);
		activity.foodPendingUnderline.setVisibility(View.GONE);
		activity.foodDoneUnderline.setVisibility(View.GONE);
		activity.foodCancelUnderline.setVisibility(View.GONE);
		// foodList must already exist; OrderListShowFoodTabClickListener builds it on the first
		// food-tab show.
		activity.foodList.Bytype(0);
	}
}
