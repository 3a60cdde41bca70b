/*
 * Shows the type 0 order list in TakeOrderListActivity. The all tab becomes the only highlighted
 * tab, line1 is its sole visible indicator, the list reloads through Bytype(0), and orderType
 * records 0.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.order.TakeOrderListActivity;

/**
 * 外卖订单列表中 类型 0 标签点击
 */
public final class TakeOrderAllTabClick implements View.OnClickListener {

    final TakeOrderListActivity activity;

    public TakeOrderAllTabClick(TakeOrderListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // Every tab handler resets all five tabs, so only the clicked tab carries
        // tab_text_selected and only one indicator line stays visible.
        activity.allButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.waitButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.doneButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.cancelButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.refundButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.line1.setVisibility(View.VISIBLE);
        activity.line2.setVisibility(View.GONE);
        activity.line3.setVisibility(View.GONE);
        activity.line4.setVisibility(View.GONE);
        activity.line5.setVisibility(View.GONE);
        // There is no check against the current orderType, so tapping the all tab while type 0 is
        // already shown still refetches. orderType is stored only after the request has been
        // started.
        activity.takeList.Bytype(0);
        activity.orderType = 0;
    }
}
