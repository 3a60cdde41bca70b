/*
 * Handles a click on the other-order screen that either closes the screen or places a call. The
 * isLoaded flag decides which; OtherOrderDetailCallBack sets it to true when the detail load
 * fails.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallenor.shop.order.OrderOtherViewActivity;

public final class OtherOrderCallOrFinishListener implements
		View.OnClickListener {
	final OrderOtherViewActivity activity;

	public OtherOrderCallOrFinishListener(OrderOtherViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.isLoaded) {
			activity.finish();
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:" + activity.orderDetail.contact_tel));
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is hidden after the call attempt, even when building or starting the
		// ACTION_CALL intent throws.
		activity.getDialog().setVisibility(View.GONE);
	}
}
