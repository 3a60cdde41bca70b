package unnamed;

import android.view.View;

import com.zallenor.shop.list.OrderFoodList;
import com.zallenor.shop.order.OrderFoodListActivity;

/**
 * Shows the food layout and hides the take-out one, marking foodTabButton selected; the
 * booking list is created on first show.
 */
public final class OrderListShowFoodTabClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListShowFoodTabClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.takeTabButton.setSelected(false);
		activity.foodTabButton.setSelected(true);
		activity.foodLayout.setVisibility(View.VISIBLE);
		activity.takeLayout.setVisibility(View.GONE);
		if (activity.foodList == null)
			activity.foodList = new OrderFoodList(activity.foodListView, activity, 0);
	}
}
