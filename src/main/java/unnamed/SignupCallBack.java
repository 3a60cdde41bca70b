/*
 * Handles the sign-up reply and sets agreed, which SignupBackClickListener reads to decide whether
 * to open sign-in when leaving.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupCallBack extends CallBack
{
    final SignupAcivity	signupActivity;

    public SignupCallBack(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onSuccess(String response)
    {
        try
        {
            // Success clears agreed, so leaving afterwards does not open sign-in, and a dialog
            // prompts the user to apply as a shop.
            signupActivity.agreed = false;
            signupActivity.showDialog("注册成功","恭喜您注册成功，您需要先申请商家","","去申请");
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message)
    {
        super.onFailure(message);
        // A failure message containing 存在 ("exists") is treated as an already-registered number:
        // agreed is set and a dialog offers to sign in with that number. Other failures only show
        // the message.
        if(message.contains("存在"))
        {
            signupActivity.agreed = true;
            signupActivity.showDialog("友情提示",""+message+"，请该手机号直接登录","","登录");
        }
        else
        {
            signupActivity.showMessage(message);
        }
    }
}
