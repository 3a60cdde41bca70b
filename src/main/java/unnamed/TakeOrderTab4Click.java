/*
 * Selects tab type 4 in TakeOrderListActivity. cancelButton gets the selected colour and line4 is
 * the only visible indicator, so the cancel tab maps to the highest type value, 4.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.TakeOrderListActivity;

/**
 * 外卖订单列表中 类型 4 标签点击
 */
public final class TakeOrderTab4Click implements View.OnClickListener {

    final TakeOrderListActivity activity;

    public TakeOrderTab4Click(TakeOrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // All five colours and all five lines are reset, so exactly one tab stays highlighted and
        // one indicator stays visible.
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.waitButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.refundButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.line4.setVisibility(View.VISIBLE);
        activity.line2.setVisibility(View.GONE);
        activity.line3.setVisibility(View.GONE);
        activity.line1.setVisibility(View.GONE);
        activity.line5.setVisibility(View.GONE);
        // The list always refetches with type 4, and orderType records the same value afterwards.
        activity.takeList.Bytype(4);
        activity.orderType = 4;
    }
}
