/*
 * Opens the detail screen for the order behind a message, passing its order_sn. Type "301" goes to
 * the food order view, "302" to the take-out order view, and every other type to the general order
 * view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.list.MoreList;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.type.Message;

public final class MoreListOrderClickListener implements View.OnClickListener
{
    final MoreList list;
    public MoreListOrderClickListener(MoreList list, final Message.Msg msg)
    {
        this.list = list;
        this.msg = msg;
    }

    private final Message.Msg msg;
    @Override
    public void onClick(View view)
    {
        Intent orderintent = new Intent();
        // msg.type is compared as a string and must be non-null, or equals throws
        // NullPointerException.
        if (msg.type.equals("301"))
        {
            orderintent.putExtra("order_sn", msg.order_sn);
            orderintent.setClass(list.mContext, FoodOrderViewActivity.class);
        }
        else if (msg.type.equals("302"))
        {
            orderintent.putExtra("order_sn", msg.order_sn);
            orderintent.setClass(list.mContext, TakeOrderViewActivity.class);
        }
        else
        {
            orderintent.putExtra("order_sn", msg.order_sn);
            orderintent.setClass(list.mContext, OrderOtherViewActivity.class);
        }
        list.mActivity.startActivity(orderintent);
    }
}
