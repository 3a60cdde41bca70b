/*
 * Selects tab type 1 in TakeOrderListActivity. waitButton is highlighted, line2 becomes the only
 * visible indicator, the list reloads through Bytype(1), and orderType becomes 1.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.TakeOrderListActivity;

/**
 * 外卖订单列表中 类型 1 标签点击
 */
public final class TakeOrderTab1Click implements View.OnClickListener {

    final TakeOrderListActivity activity;

    public TakeOrderTab1Click(TakeOrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // All five tab colours are reset so that only waitButton carries tab_text_selected.
        // A missed reset would leave two tabs highlighted.
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.waitButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.refundButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        // The indicator lines are set in a different order from the buttons, but all five are
        // still set, so only line2 stays visible.
        activity.line2.setVisibility(View.VISIBLE);
        activity.line3.setVisibility(View.GONE);
        activity.line1.setVisibility(View.GONE);
        activity.line4.setVisibility(View.GONE);
        activity.line5.setVisibility(View.GONE);
        // Like the other tab handlers, this reloads even when type 1 is already shown. orderType
        // is stored only after the request has been started.
        activity.takeList.Bytype(1);
        activity.orderType = 1;
    }
}
