/*
 * Handles the server reply to a password-reset request. On success it tells the user to sign in
 * with the new password, opens the sign-in screen and finishes the reset screen. On failure it
 * runs the base handling, then shows the server's message and leaves the reset screen open so the
 * user can try again.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.user.PwdForgetAcivity;
import com.zallenor.shop.user.SigninAcivity;

public final class PwdResetCallBack extends CallBack {
	final PwdForgetAcivity	pwdForgetActivity;

	public PwdResetCallBack(PwdForgetAcivity pwdforgetactivity) { pwdForgetActivity = pwdforgetactivity; }

	@Override
	public final void onSuccess(String response) {
		try {
            pwdForgetActivity.showMessage("重置密码成功，请用新密码重新登录!");
            Intent i = new Intent(pwdForgetActivity.mContext,SigninAcivity.class);
            pwdForgetActivity.startActivity(i);
            pwdForgetActivity.mActivity.finish();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String message)
	{
		super.onFailure(message);
		pwdForgetActivity.showMessage(message);
	}
}
