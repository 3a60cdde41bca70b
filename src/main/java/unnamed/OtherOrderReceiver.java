/*
 * A receiver bound to one OtherOrderListActivity that passes the type extra of the takeout-sure
 * broadcast to its orderList.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.order.OtherOrderListActivity;

/**
 * Switches the order list to the filter sent in the broadcast.
 */
public final class OtherOrderReceiver extends BroadcastReceiver {
    final OtherOrderListActivity activity;

    public OtherOrderReceiver(OtherOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, and a missing type extra counts as 0.
        if (intent.getAction().equals("com.zallenor.shop.takeout.sure")) {
            // Unlike the siblings the type is not stored: listMode is out of reach from here, and
            // the highlighted tab stays as it is.
            activity.orderList.Bytype(intent.getIntExtra("type", 0));
        }
    }
}
