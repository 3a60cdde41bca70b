/*
 * Reacts to the com.zallenor.shop.takeout.sure broadcast by storing the intent's "type" extra in
 * currentTab and reloading takeList with it. A missing extra defaults to 0. Button colours and
 * underlines are left as they were.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.order.OrderFoodListActivity;

public final class OrderListTypeReceiver extends BroadcastReceiver {
	final OrderFoodListActivity activity;

	public OrderListTypeReceiver(OrderFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"com.zallenor.shop.takeout.sure")) {
			activity.currentTab = intent.getIntExtra("type", 0);
			activity.takeList.Bytype(activity.currentTab);
		}
	}
}
