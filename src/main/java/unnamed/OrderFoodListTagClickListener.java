/*
 * On click, unboxes the clicked view's tag as an Integer. A missing tag throws
 * NullPointerException, and a non-Integer tag throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.OrderFoodList;

public final class OrderFoodListTagClickListener implements View.OnClickListener
{

    final OrderFoodList list;

    public OrderFoodListTagClickListener(OrderFoodList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View view)
    {
        ((Integer)view.getTag()).intValue();
    }
}
