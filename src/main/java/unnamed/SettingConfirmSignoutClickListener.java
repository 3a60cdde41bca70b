/*
 * Signs the user out once the sign-out dialog is confirmed. It clears the stored token and two
 * cached category preferences by setting each to an empty string. It then broadcasts a sign-out
 * action and an unbind-push action, opens the sign-in screen and finishes settings, so going back
 * does not return to the settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.SettingActivity;
import com.zallenor.shop.user.SigninAcivity;

public final class SettingConfirmSignoutClickListener implements View.OnClickListener
{
    final SettingActivity	settingActivity;

    public SettingConfirmSignoutClickListener(SettingActivity settingactivity)
    {
        settingActivity = settingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent signoutInt;
        settingActivity.mApp.setPreference("local.zallenor.shop.token", "");
        settingActivity.mApp.setPreference("local.zallenor.shop.food_category", "");
        settingActivity.mApp.setPreference("local.zallenor.shop.bank_category","");
        settingActivity.sendBroadcast("com.zallenor.shop.user.signout");
        settingActivity.sendBroadcast("com.zallenor.shop.unbindpush");
        signoutInt = new Intent(settingActivity.mContext, SigninAcivity.class);
        settingActivity.startActivity(signoutInt);
        settingActivity.finish();
    }
}
