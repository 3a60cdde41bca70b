/*
 * Click handler that opens shop settings. Types 3, 301 and 302 get ShopSettingAcivity. Other types
 * get ShopSettingOtherActivity, with userInfo's notice and hours_between as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.shop.ShopSettingAcivity;
import com.zallenor.shop.shop.ShopSettingOtherActivity;

public final class MainShopSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainShopSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            intent.setClass(activity.mContext, ShopSettingAcivity.class);
        } else {
            // This reads userInfo, which UserInfoCallBack fills on success. The extras let the
            // other settings screen start from the current values.
            intent.putExtra("notice", activity.userInfo.notice);
            intent.putExtra("hours_between", activity.userInfo.hours_between);
            intent.setClass(activity.mContext, ShopSettingOtherActivity.class);
        }
        activity.startActivity(intent);
    }
}
