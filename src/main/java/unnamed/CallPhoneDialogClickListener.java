/*
 * Asks through the food-order screen's dialog whether to call the order's contact number. It
 * clears loaded first, so FoodOrderCallOrFinishListener dials instead of closing the screen.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.order.FoodOrderViewActivity;

public final class CallPhoneDialogClickListener implements View.OnClickListener {
	final FoodOrderViewActivity activity;

	public CallPhoneDialogClickListener(FoodOrderViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.loaded = false;
		activity.showDialog("拨打电话",
        	"是否拨打电话" + activity.orderDetail.contact_tel + "？", "", "");
	}
}
