/*
 * Validates the sign-up phone field and requests an SMS code through Api, routing the reply to
 * sendCodeCallBack. The send-code view is disabled before the request is issued, while the reset
 * screen's listener disables it afterwards. SignupSendCodeCallBack re-enables it on failure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.SignupAcivity;
import com.zallenor.shop.util.Validate;

public final class SignupSendCodeClickListener implements View.OnClickListener
{
	final SignupAcivity	signupActivity;

	public SignupSendCodeClickListener(SignupAcivity signupactivity)
	{
		signupActivity = signupactivity;
	}

	@Override
	public final void onClick(View view)	{
		String phone = signupActivity.phoneInput.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			signupActivity.showMessage("请输入手机号!");
			return;
		}

		if (!Validate.isMobile(phone)) {
			signupActivity.showMessage("请输入正确的手机号!");
			return;
		}

		signupActivity.hideSoftInput(signupActivity.phoneInput);
		SignupAcivity.getSendCodeView(signupActivity).setEnabled(false);
		new Api(signupActivity.sendCodeCallBack,signupActivity.mApp).send_code(phone);
	}
}
