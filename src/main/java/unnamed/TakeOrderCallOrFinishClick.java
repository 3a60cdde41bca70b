/*
 * Takes one of two actions in TakeOrderViewActivity, depending on isLoaded. When
 * TakeOrderDetailCallBack has set it true after a failed load, the activity finishes. When
 * TakeOrderCallPhoneClick has cleared it before the call prompt, the handler dials contact_tel
 * with ACTION_CALL and hides the dialog view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallenor.shop.order.TakeOrderViewActivity;

public final class TakeOrderCallOrFinishClick implements View.OnClickListener {
    final TakeOrderViewActivity activity;
    public TakeOrderCallOrFinishClick(TakeOrderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isLoaded) {
            activity.finish();
        } else {
            try {
                String num = activity.orderDetail.contact_tel;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.getDialog().setVisibility(View.GONE);
        }

    }
}
