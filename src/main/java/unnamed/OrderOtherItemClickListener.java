/*
 * Opens the general order detail screen for one row's order, passing its order_sn. The OrderFood
 * is fixed at construction, so each row needs its own listener instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.list.OrderOtherList;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.type.OrderList;

public final class OrderOtherItemClickListener implements View.OnClickListener {
    final OrderOtherList list;
    public OrderOtherItemClickListener(OrderOtherList list, final OrderList.OrderFood food)
    {
        this.list = list;
        this.food = food;
    }
    private final OrderList.OrderFood food;
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(list.mContext, OrderOtherViewActivity.class);
        intent.putExtra("order_sn", food.order_sn);
        list.mActivity.startActivity(intent);
    }
}
