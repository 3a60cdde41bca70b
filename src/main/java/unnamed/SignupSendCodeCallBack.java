/*
 * Handles the reply to a sign-up SMS-code request and mirrors PwdSendCodeCallBack. Success parses
 * a MsgType, shows its message and calls msgSent on the activity. Failure shows the error.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.type.MsgType;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupSendCodeCallBack extends CallBack
{
    final SignupAcivity	signupActivity;

    public SignupSendCodeCallBack(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onSuccess(String response)	{
        Gson gson = new Gson();
        try
        {
            MsgType msgtype = gson.fromJson(response, MsgType.class);
            signupActivity.showMessage(msgtype.message);
            signupActivity.msgSent();
        }
        catch (JsonSyntaxException e)
        {
            // A malformed body is only logged: no message appears and msgSent is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message)
    {
        super.onFailure(message);
        // The send button is enabled again so that another code can be asked for.
        signupActivity.showMessage(message);
        SignupAcivity.getSendCodeView(signupActivity).setEnabled(true);
    }
}
