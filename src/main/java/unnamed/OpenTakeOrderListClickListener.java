/*
 * Opens TakeOrderListActivity when clicked on the order management screen. It builds the Intent
 * from the activity's mContext and starts it from the activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.order.OrderFoodManageActivity;
import com.zallenor.shop.order.TakeOrderListActivity;

public final class OpenTakeOrderListClickListener implements View.OnClickListener {
	final OrderFoodManageActivity activity;

	public OpenTakeOrderListClickListener(OrderFoodManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.mContext, TakeOrderListActivity.class);
		activity.startActivity(intent);
	}
}
