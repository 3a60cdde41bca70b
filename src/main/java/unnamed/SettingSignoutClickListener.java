/*
 * Shows the settings screen's sign-out dialog with cancel and confirm labels; the click itself
 * signs nothing out.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.user.SettingActivity;

public final class SettingSignoutClickListener implements View.OnClickListener
{
	final SettingActivity	settingActivity;

	public SettingSignoutClickListener(SettingActivity settingactivity)
	{
		settingActivity = settingactivity;
	}

	@Override
	public final void onClick(View view)
	{
        settingActivity.showDialog("退出", "您确认要退出当前账户吗？","取消","确定");
	}
}
