/*
 * Validates the sign-up form and submits the phone, code, password and invite code through Api,
 * with the reply going to signupCallBack. The checks run in order, and the first failure shows its
 * message and returns before anything is sent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.SignupAcivity;
import com.zallenor.shop.util.Validate;

public final class SignupSubmitClickListener implements View.OnClickListener
{
	final SignupAcivity	signupActivity;

	public SignupSubmitClickListener(SignupAcivity signupactivity)
	{
		signupActivity = signupactivity;
	}

	@Override
	public final void onClick(View view)	{
		String phone = signupActivity.phoneInput.getText().toString().trim();
		String invite = signupActivity.inviteInput.getText().toString().trim();
		String code = signupActivity.codeInput.getText().toString().trim();
		String pwd = signupActivity.pwdInput.getText().toString().trim();

		if (TextUtils.isEmpty(phone))
		{
			signupActivity.showMessage("请输入手机号!");
			return;
		}

		if (!Validate.isMobile(phone))
		{
			signupActivity.showMessage("请输入正确的手机号!");
			return;
		}

		if (code.length() == 0)
		{
			signupActivity.showMessage("请输入验证码!");
			return;
		}

		// The trimmed length must be 8 to 20 characters, so a 7-character password is rejected.
		if ((pwd.length() < 8) || (pwd.length() > 20)) {
			signupActivity.showMessage("密码长度在8-20位之间!");
			return;
		}

		// The invite field is optional: an empty value passes and is sent as an empty string. A
		// non-empty value must be a valid mobile number, and a failure reuses the phone error
		// message.
		if ((invite.length() > 0) && (!Validate.isMobile(invite))) {
			signupActivity.showMessage("请输入正确的手机号!");
			return;
		}

		signupActivity.hideSoftInput(signupActivity.phoneInput);
		new Api(signupActivity.signupCallBack,signupActivity.mApp).signup(phone, code, pwd, invite);
	}
}
