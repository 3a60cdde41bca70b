/*
 * Checks the sign-in fields. When both are filled, it hides the keyboard, shows a signing-in
 * loading layout and sends a signin request. The reply goes to loginCallBack, which dismisses that
 * layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.SigninAcivity;

public final class SigninClickListener implements View.OnClickListener
{
    final SigninAcivity	signinActivity;

    public SigninClickListener(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String phoneStr = SigninAcivity.getPhoneInput(signinActivity).getText().toString().trim();
        String pwdStr = SigninAcivity.getPwdInput(signinActivity).getText().toString().trim();
        // The account only has to be non-empty. Unlike the reset and sign-up screens, it is not
        // checked as a mobile number.
        if(TextUtils.isEmpty(phoneStr))
        {
            signinActivity.showMessage("请填写账号!");
            return;
        }
        if(pwdStr.length() == 0)
        {
            signinActivity.showMessage("请输入密码!");
            return;
        } else
        {
            signinActivity.hideSoftInput(SigninAcivity.getPhoneInput(signinActivity));
            signinActivity.showLoadingLayout("正在登录...");
            new Api(signinActivity.loginCallBack,signinActivity.mApp).signin(phoneStr, pwdStr);
            return;
        }
    }
}
