/*
 * Click handler that opens OrderFoodListActivity with flag 2, and only for user types 3, 301 and
 * 302.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.order.OrderFoodListActivity;

public final class MainFoodOrderClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainFoodOrderClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // A null or any other user type does nothing. By contrast, MainOrderClickListener falls
        // back to a different list.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            Intent intent = new Intent(activity.mContext, OrderFoodListActivity.class);
            intent.putExtra("flag", 2);
            activity.startActivity(intent);
        }
    }
}
