/*
 * Selects tab type 2 in TakeOrderListActivity. refundButton gets the selected colour and line5 is
 * the only visible indicator, so the refund tab maps to type 2 while doneButton belongs to type 3.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.TakeOrderListActivity;

/**
 * 外卖订单列表中 类型 2 标签点击
 */
public final class TakeOrderTab2Click implements View.OnClickListener {

    final TakeOrderListActivity activity;

    public TakeOrderTab2Click(TakeOrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // All five colours and all five lines are reset, so exactly one tab stays highlighted and
        // one indicator stays visible.
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.waitButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.refundButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.line2.setVisibility(View.GONE);
        activity.line3.setVisibility(View.GONE);
        activity.line1.setVisibility(View.GONE);
        activity.line4.setVisibility(View.GONE);
        activity.line5.setVisibility(View.VISIBLE);
        // The list always refetches with type 2, and orderType records the same value afterwards.
        activity.takeList.Bytype(2);
        activity.orderType = 2;
    }
}
