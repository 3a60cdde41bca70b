/*
 * Uses View.GONE, so the empty-state layout also gives up its space in the parent layout rather
 * than only becoming invisible.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.order.OrderFoodListActivity;

/**
 * Hides the empty-state layout.
 */
public final class OrderListHideViewClickListener implements View.OnClickListener {
	final OrderFoodListActivity activity;

	public OrderListHideViewClickListener(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.emptyLayout.setVisibility(View.GONE);
	}
}
