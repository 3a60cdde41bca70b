/*
 * On click, unboxes the clicked view's tag as an Integer. A missing tag throws
 * NullPointerException, and a non-Integer tag throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.OrderTakeList;

public final class OrderTakeListTagClickListener implements View.OnClickListener
{
    final OrderTakeList list;
    public OrderTakeListTagClickListener(OrderTakeList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View view)
    {
        ((Integer)view.getTag()).intValue();
    }
}
