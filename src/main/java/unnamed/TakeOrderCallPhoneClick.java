/*
 * Prompts for a call to the order contact. Clearing isLoaded first makes
 * TakeOrderCallOrFinishClick dial rather than finish, and the dialog text includes contact_tel.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.order.TakeOrderViewActivity;

public final class TakeOrderCallPhoneClick implements View.OnClickListener {
    final TakeOrderViewActivity activity;
    public TakeOrderCallPhoneClick(TakeOrderViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.isLoaded = false;
        activity.showDialog("拨打电话", "是否拨打电话" + activity.orderDetail.contact_tel + "？", "", "");
    }
}
