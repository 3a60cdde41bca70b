/*
 * Opens the food order detail screen for the order bound to this row, passing its order_sn. The
 * row's OrderFood is captured when the listener is built, so each row needs its own listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.list.OrderFoodList;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.type.OrderList;

public final class OrderFoodItemClickListener implements View.OnClickListener {
    final OrderFoodList list;
    public OrderFoodItemClickListener(OrderFoodList list, final OrderList.OrderFood food)
    {
        this.list = list;
        this.food = food;
    }

    private final OrderList.OrderFood food;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(list.mContext, FoodOrderViewActivity.class);
        intent.putExtra("order_sn", food.order_sn);
        list.mActivity.startActivity(intent);
    }
}
