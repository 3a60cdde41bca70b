/*
 * On success it shows a message chosen by activity.type: 1 gives the confirmed text, 0 the
 * cancelled text, and any other value no message. It then broadcasts the takeout action and
 * requests takeoutOrderInfo again for the same orderSn through activity.orderCallBack. On failure
 * the base handling runs, then the message is shown.
 */
package unnamed;

import android.content.Intent;

import com.mslibs.api.CallBack;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.order.TakeOrderViewActivity;

/**
 * 外卖订单确认/取消操作的回调
 */
public final class TakeOrderConfirmCallBack extends CallBack {
    final TakeOrderViewActivity activity;
    public TakeOrderConfirmCallBack(TakeOrderViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        if (activity.type == 1) {
            activity.showMessage("已确认，请尽快配送");
        } else if (activity.type == 0) {
            activity.showMessage("订单已取消");
        }
        Intent intent = new Intent("com.zallenor.shop.takeout.sure");
        // The broadcast extra is 1 whether the order was confirmed or cancelled, so receivers
        // cannot tell the two actions apart from it.
        intent.putExtra("type", 1);
        activity.sendBroadcast(intent);
        Api api = new Api(activity.orderCallBack, activity.mApp);
        api.takeoutOrderInfo(activity.orderSn);
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.showMessage(message);
    }
}
