package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.user.SigninAcivity;

public final class MainShopApplyClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainShopApplyClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // UserInfoCallBack.onFailure sets dialogCase: 1 for the apply case, 2 otherwise. Only 1
        // opens the apply screen; any other value clears the token and returns to sign-in.
        if (activity.dialogCase == 1) {
            Intent intent = new Intent(activity.mContext, ShopApplyAcivity.class);            
            activity.startActivity(intent);
        } else {
            activity.mApp.setPreference("local.zallenor.shop.token", "");
            Intent intent = new Intent(activity.mContext, SigninAcivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
