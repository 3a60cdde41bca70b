/*
 * On click, reads the view's tag unboxed as an Integer, so the tag must be a non-null Integer or
 * the click throws.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.MoreList;

public final class MoreListTagClickListener implements View.OnClickListener
{
    final MoreList list;

    public MoreListTagClickListener(MoreList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View view)
    {
        ((Integer)view.getTag()).intValue();
    }
}
