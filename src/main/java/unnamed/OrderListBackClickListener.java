/*
 * Closes the order list screen on a back click by finishing the activity held in mActivity.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListBackClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListBackClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mActivity.finish();
	}
}
