/*
 * Collects the phone, code and new password from the reset screen and checks them in order. When
 * all checks pass it sends a forget_pwd request, and the result goes to the screen's
 * resetCallBack. The first failing check shows its message and returns, so nothing is sent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.PwdForgetAcivity;
import com.zallenor.shop.util.Validate;

public final class PwdSubmitClickListener implements View.OnClickListener
{
	final PwdForgetAcivity	pwdForgetActivity;

	public PwdSubmitClickListener(PwdForgetAcivity pwdforgetactivity)
	{
		pwdForgetActivity = pwdforgetactivity;
	}

	@Override
	public final void onClick(View view)
	{
		String phone = PwdForgetAcivity.getPhoneInput(pwdForgetActivity).getText().toString().trim();
		String code = PwdForgetAcivity.getCodeInput(pwdForgetActivity).getText().toString().trim();
		String pwd = PwdForgetAcivity.getNewPwdInput(pwdForgetActivity).getText().toString().trim();

		if (TextUtils.isEmpty(phone))
		{
			pwdForgetActivity.showMessage("请输入手机号!");
			return;
		}

		if (!Validate.isMobile(phone))
		{
			pwdForgetActivity.showMessage("请输入正确的手机号!");
			return;
		}

		// Any non-empty code passes, because no format is checked here.
		if (code.length() == 0)
		{
			pwdForgetActivity.showMessage("请输入验证码!");
			return;
		}

		// Length is measured after trimming: a 7-character password fails, 8 to 20 characters
		// pass, and 21 fails.
		if ((pwd.length() < 8) || (pwd.length() > 20)) {
			pwdForgetActivity.showMessage("密码长度在8-20位之间!");
			return;
		}

		pwdForgetActivity.hideSoftInput(PwdForgetAcivity.getPhoneInput(pwdForgetActivity));
		new Api(pwdForgetActivity.resetCallBack,pwdForgetActivity.mApp).forget_pwd(phone, code, pwd);
	}
}
