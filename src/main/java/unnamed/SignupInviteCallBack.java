/*
 * Shows the result of looking up the inviter number typed on sign-up. Success stores the parsed
 * InviteType on the activity and shows its nickname in protocolView. Failure shows a not-found
 * label there instead. SignupInviteTextWatcher hides that view whenever the input is not 11
 * characters long.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.type.InviteType;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupInviteCallBack extends CallBack
{
    final SignupAcivity	signupActivity;

    public SignupInviteCallBack(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onSuccess(String response)	{
        Gson gson = new Gson();
        try
        {
            signupActivity.inviteType = gson.fromJson(response, InviteType.class);
            signupActivity.protocolView.setText(signupActivity.inviteType.nickname);
            signupActivity.protocolView.setVisibility(View.VISIBLE);
        } catch (JsonSyntaxException e) {
            // On malformed JSON, protocolView is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message)
    {
        super.onFailure(message);
        signupActivity.protocolView.setText("不存在");
        signupActivity.protocolView.setVisibility(View.VISIBLE);
    }
}
