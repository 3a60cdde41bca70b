/*
 * Validates the reset screen's phone field. When it passes, the keyboard is hidden and an SMS code
 * is requested through Api, with the reply routed to the screen's sendCodeCallBack. The send-code
 * view is then disabled, and PwdSendCodeCallBack re-enables it on failure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.PwdForgetAcivity;
import com.zallenor.shop.util.Validate;

public final class PwdSendCodeClickListener implements View.OnClickListener
{
	final PwdForgetAcivity	pwdForgetActivity;

	public PwdSendCodeClickListener(PwdForgetAcivity pwdforgetactivity)
	{
		pwdForgetActivity = pwdforgetactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// Surrounding whitespace is trimmed, so a field of only spaces counts as empty.
		String phone = PwdForgetAcivity.getPhoneInput(pwdForgetActivity).getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			pwdForgetActivity.showMessage("请输入手机号!");
			return;
		}

		if (!Validate.isMobile(phone)) {
			pwdForgetActivity.showMessage("请输入正确的手机号!");
			return;
		}
		pwdForgetActivity.hideSoftInput(PwdForgetAcivity.getPhoneInput(pwdForgetActivity));
		new Api(pwdForgetActivity.sendCodeCallBack,pwdForgetActivity.mApp).send_code(phone);
		PwdForgetAcivity.getSendCodeView(pwdForgetActivity).setEnabled(false);
	}
}
