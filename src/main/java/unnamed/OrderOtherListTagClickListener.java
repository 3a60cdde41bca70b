/*
 * On click, unboxes the clicked view's tag as an Integer. A missing tag throws
 * NullPointerException, and a non-Integer tag throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.OrderOtherList;

public final class OrderOtherListTagClickListener implements View.OnClickListener
{
    final OrderOtherList list;
    public OrderOtherListTagClickListener(OrderOtherList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View view)
    {
        ((Integer)view.getTag()).intValue();
    }
}
