/*
 * Asks through the other-order screen's dialog whether to call the order's contact number. It
 * clears isLoaded first, so OtherOrderCallOrFinishListener dials instead of closing the screen.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.order.OrderOtherViewActivity;

public final class OtherOrderCallPhoneClickListener implements
		View.OnClickListener {
	final OrderOtherViewActivity activity;

	public OtherOrderCallPhoneClickListener(OrderOtherViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.isLoaded = false;
		activity.showDialog("拨打电话",
		    "是否拨打电话" + activity.orderDetail.contact_tel + "？", "", "");
	}
}
