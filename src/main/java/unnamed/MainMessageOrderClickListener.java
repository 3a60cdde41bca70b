/*
 * Click handler for one message that opens the detail screen matching the message type, passing
 * the message's order_sn each time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.type.Message;

public final class MainMessageOrderClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * This is the message the listener was created for; its type alone picks the target screen.
     */
    private final Message.Msg msg;

    public MainMessageOrderClickListener(MainActivity activity, Message.Msg msg) {
        this.activity = activity;
        this.msg = msg;
    }
    
    @Override
    public final void onClick(View view) {
        // The intent starts with no target, and each branch below sets both the extra and the
        // class.
        Intent intent = new Intent();

        // Type 301 opens the food order view and 302 the take order view. Any other value, for
        // example 303, opens OrderOtherViewActivity.
        if (msg.type.equals("301")) {
            intent.putExtra("order_sn", msg.order_sn);
            intent.setClass(activity.mContext, FoodOrderViewActivity.class);
        } else if (msg.type.equals("302")) {
            intent.putExtra("order_sn", msg.order_sn);
            intent.setClass(activity.mContext, TakeOrderViewActivity.class);
        } else {
            intent.putExtra("order_sn", msg.order_sn);
            intent.setClass(activity.mContext, OrderOtherViewActivity.class);
        }
        
        activity.startActivity(intent);
    }
}
