/*
 * Opens FoodOrderListActivity when clicked on the order management screen. It builds the Intent
 * from the activity's mContext and starts it from the activity itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.order.FoodOrderListActivity;
import com.zallenor.shop.order.OrderFoodManageActivity;

public final class OpenFoodOrderListClickListener implements View.OnClickListener {
	final OrderFoodManageActivity activity;

	public OpenFoodOrderListClickListener(OrderFoodManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.mContext, FoodOrderListActivity.class);
		activity.startActivity(intent);
	}
}
