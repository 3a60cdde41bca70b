/*
 * Selects tab type 3 in TakeOrderListActivity. doneButton gets the selected colour and line3 is
 * the only visible indicator, so the done tab maps to type 3 while refundButton belongs to type 2.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.TakeOrderListActivity;

/**
 * 外卖订单列表中 类型 3 标签点击
 */
public final class TakeOrderTab3Click implements View.OnClickListener {

    final TakeOrderListActivity activity;

    public TakeOrderTab3Click(TakeOrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // All five colours and all five lines are reset, so exactly one tab stays highlighted and
        // one indicator stays visible.
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.waitButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.refundButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.line3.setVisibility(View.VISIBLE);
        activity.line2.setVisibility(View.GONE);
        activity.line4.setVisibility(View.GONE);
        activity.line1.setVisibility(View.GONE);
        activity.line5.setVisibility(View.GONE);
        // The list always refetches with type 3, and orderType records the same value afterwards.
        activity.takeList.Bytype(3);
        activity.orderType = 3;
    }
}
