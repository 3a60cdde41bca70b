/*
 * Click handler that logs out. It stops push and asks the server to unbind the stored push ids
 * with flag 0. It then blanks the saved token and opens sign-in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.SigninAcivity;

public final class MainLogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainLogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        MainActivity.stopPush(activity);
        Api api = new Api(null, activity.mApp);
        api.bind_push(activity.pushUserId,
                activity.pushChannelId, 0);
        activity.mApp.setPreference("local.zallenor.shop.token", "");
        Intent intent = new Intent(activity.mContext, SigninAcivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity leaves sign-in as the visible screen and takes the main
        // screen off the back stack.
        activity.finish();
    }
}
