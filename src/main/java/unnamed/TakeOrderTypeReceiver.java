/*
 * Reacts to the com.zallenor.shop.takeout.sure broadcast by storing the intent's "type" extra in
 * orderType and reloading takeList with it. A missing extra defaults to 0. This mirrors
 * OrderListTypeReceiver for the other list screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.order.TakeOrderListActivity;

public final class TakeOrderTypeReceiver extends BroadcastReceiver {
	final TakeOrderListActivity activity;

	public TakeOrderTypeReceiver(TakeOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.zallenor.shop.takeout.sure")) {
			activity.orderType = intent.getIntExtra("type", 0);
			activity.takeList.Bytype(activity.orderType);
		}
	}
}
