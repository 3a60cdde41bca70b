package unnamed;

import android.view.View;

import com.zallenor.shop.order.OrderFoodListActivity;

/**
 * Shows the food layout and hides the take-out one. Here takeTabButton is the button marked
 * selected.
 */
public final class OrderListShowFoodTabClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListShowFoodTabClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.takeTabButton.setSelected(true);
		activity.foodTabButton.setSelected(false);
		activity.foodLayout.setVisibility(0);
		activity.takeLayout.setVisibility(8);
	}
}
