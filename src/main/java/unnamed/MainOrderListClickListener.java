/*
 * Click handler that opens OrderFoodListActivity for user types 3, 301 and 302 and
 * OtherOrderListActivity otherwise. Unlike MainOrderClickListener, it adds no flag extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.order.OrderFoodListActivity;
import com.zallenor.shop.order.OtherOrderListActivity;

public final class MainOrderListClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainOrderListClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // userType is compared as a string, so a null type or any other value, such as "4",
        // selects OtherOrderListActivity.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            intent.setClass(activity.mContext, OrderFoodListActivity.class);
        } else {
            intent.setClass(activity.mContext, OtherOrderListActivity.class);
        }
        activity.startActivity(intent);
    }
}
