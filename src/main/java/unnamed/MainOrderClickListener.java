/*
 * Click handler that opens the order list that fits the user type. Types 3, 301 and 302 get
 * OrderFoodListActivity with flag 1. Any other or a null type gets OtherOrderListActivity with
 * flag 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.order.OrderFoodListActivity;
import com.zallenor.shop.order.OtherOrderListActivity;

public final class MainOrderClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainOrderClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // The null check runs first, so a null type takes the else branch instead of throwing.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            Intent intent = new Intent(activity.mContext, OrderFoodListActivity.class);
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.mContext, OtherOrderListActivity.class);
            intent.putExtra("flag", 2);
            activity.startActivity(intent);
        }
    }
}
