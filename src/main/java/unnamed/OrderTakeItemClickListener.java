/*
 * Opens the take-out order detail screen for the order captured at construction, passing its
 * order_sn. Each row gets its own listener because the TakeOut is fixed per instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.list.OrderTakeList;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.type.TakeOutList;

public final class OrderTakeItemClickListener implements View.OnClickListener
{
    final OrderTakeList list;
    public OrderTakeItemClickListener(OrderTakeList list, final TakeOutList.TakeOut order)
    {
        this.list = list;
        this.order = order;
    }

    private final TakeOutList.TakeOut order;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(list.mContext, TakeOrderViewActivity.class);
        intent.putExtra("order_sn", order.order_sn);
        list.mActivity.startActivity(intent);
    }
}
