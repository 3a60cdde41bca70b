/*
 * On click, unboxes the view's tag as an Integer, so a missing or non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.ShopList;

public final class ShopListTagClickListener implements View.OnClickListener
{
    final ShopList list;
    public ShopListTagClickListener(ShopList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View view)
    {
        ((Integer)view.getTag()).intValue();
    }
}
