/*
 * Handles the reply to a reset-screen request for an SMS code. Success parses the body as a
 * MsgType, shows its message and calls msgSent on the screen. Failure shows the error and
 * re-enables the send-code view that PwdSendCodeClickListener disabled.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.type.MsgType;
import com.zallenor.shop.user.PwdForgetAcivity;

public final class PwdSendCodeCallBack extends CallBack
{
	final PwdForgetAcivity	pwdForgetActivity;

	public PwdSendCodeCallBack(PwdForgetAcivity pwdforgetactivity) { pwdForgetActivity = pwdforgetactivity; }

	@Override
	public final void onSuccess(String response)	{
		Gson gson = new Gson();
		try {
			MsgType msgtype = gson.fromJson(response, MsgType.class);
			pwdForgetActivity.showMessage(msgtype.message);
			pwdForgetActivity.msgSent();
		} catch (JsonSyntaxException e) {
			// A malformed body is only logged: no message is shown and msgSent is skipped.
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String message)	{
		super.onFailure(message);
		pwdForgetActivity.showMessage(message);
		PwdForgetAcivity.getSendCodeView(pwdForgetActivity).setEnabled(true);
	}
}
