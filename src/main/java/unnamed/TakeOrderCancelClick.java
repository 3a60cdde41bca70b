/*
 * Cancels the shown take-out order. type is set to 0 before the request because
 * TakeOrderConfirmCallBack reads it to choose its message. takeoutOrderAction is then sent for
 * orderSn with action 0.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.order.TakeOrderViewActivity;

public final class TakeOrderCancelClick implements View.OnClickListener {
    final TakeOrderViewActivity activity;
    public TakeOrderCancelClick(TakeOrderViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.type = 0;
        Api api = new Api(activity.callBack, activity.mApp);
        api.takeoutOrderAction(activity.orderSn, 0);
    }
}
