/*
 * Opens the password-change screen from settings without finishing settings, so going back from
 * that screen returns here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.PwdChangeAcivity;
import com.zallenor.shop.user.SettingActivity;

public final class SettingPwdChangeClickListener implements View.OnClickListener
{
    final SettingActivity	settingActivity;

    public SettingPwdChangeClickListener(SettingActivity settingactivity)
    {
        settingActivity = settingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent changePwdInt = new Intent(settingActivity.mContext, PwdChangeAcivity.class);
        settingActivity.startActivity(changePwdInt);
    }
}
