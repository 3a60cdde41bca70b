/*
 * Selects the pending status tab of the food list. foodPendingButton turns golden with its
 * underline visible, while the all, done and cancel buttons revert to the title colour with their
 * underlines gone. foodList then reloads with type 1.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListStatusTab1ClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListStatusTab1ClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.foodAllButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodPendingButton
				.setTextColor(activity.getResources().getColor(R.color.font_golden));
		activity.foodDoneButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodCancelButton
				.setTextColor(activity.getResources().getColor(R.color.font_title));
		activity.foodPendingUnderline.setVisibility(View.VISIBLE);
		activity.foodAllUnderline.setVisibility(View.GONE);
		activity.foodDoneUnderline.setVisibility(View.GONE);
		activity.foodCancelUnderline.setVisibility(View.GONE);
		// Among these food status tabs the types passed are 0, 1, 2 and 4; none passes 3.
		activity.foodList.Bytype(1);
	}
}
