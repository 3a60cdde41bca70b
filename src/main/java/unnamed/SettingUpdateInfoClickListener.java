/*
 * Opens the profile-update screen from settings without finishing settings, so when
 * UpdateInfoCallBack finishes that screen after a successful save, the user lands back here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.SettingActivity;
import com.zallenor.shop.user.UpdateInfoActivity;

public final class SettingUpdateInfoClickListener implements View.OnClickListener
{
    final SettingActivity	settingActivity;

    public SettingUpdateInfoClickListener(SettingActivity settingactivity)
    {
        settingActivity = settingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent i = new Intent(settingActivity.mContext, UpdateInfoActivity.class);
        settingActivity.startActivity(i);
    }
}
