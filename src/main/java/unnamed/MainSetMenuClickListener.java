/*
 * Click handler that opens SetMenuListActivity for user types 3, 301 and 302, and
 * SetShopListActivity for any other or a null type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.shop.SetMenuListActivity;
import com.zallenor.shop.shop.SetShopListActivity;

public final class MainSetMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainSetMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // The test is an exact string match, so "301" selects the menu list while "3010" falls to
        // the shop list.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            intent.setClass(activity.mContext, SetMenuListActivity.class);
        } else {
            intent.setClass(activity.mContext, SetShopListActivity.class);
        }
        activity.startActivity(intent);
    }
}
