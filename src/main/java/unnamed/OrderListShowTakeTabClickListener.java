package unnamed;

import android.view.View;

import com.zallenor.shop.list.OrderTakeList;
import com.zallenor.shop.order.OrderFoodListActivity;

/**
 * Shows the take-out layout, marking takeTabButton selected.
 */
public final class OrderListShowTakeTabClickListener implements
		View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListShowTakeTabClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.takeTabButton.setSelected(true);
		activity.foodTabButton.setSelected(false);
		activity.foodLayout.setVisibility(View.GONE);
		activity.takeLayout.setVisibility(View.VISIBLE);
		// the take-out list is created lazily on first show
		if (activity.takeList == null)
			activity.takeList = new OrderTakeList(activity.takeListView,
					activity, 0);
	}
}
