/*
 * Completes sign-in after the server replies. Success parses UserInfo, keeps it on the activity,
 * stores the token and category_fid, opens the main screen, finishes sign-in and broadcasts a
 * bind-push action. Failure shows the message. In both cases the loading layout shown by
 * SigninClickListener is dismissed.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.MainActivity;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.user.SigninAcivity;

public final class SigninCallBack extends CallBack
{
    final SigninAcivity	signinActivity;

    public SigninCallBack(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onSuccess(String response)
    {
        UserInfo userInfo = null;

        Gson gson = new Gson();
        try
        {
            userInfo = gson.fromJson(response, UserInfo.class);
            signinActivity.userInfo = userInfo;
            signinActivity.dismissLoadingLayout();

            signinActivity.mApp.setPreference("local.zallenor.shop.token",userInfo.token);
            // Prefixing an empty string turns category_fid into text, so a value of 3 is stored as
            // "3".
            signinActivity.mApp.setPreference("local.zallenor.shop.type",""+signinActivity.userInfo.category_fid);
            Intent mainInt = new Intent(signinActivity.mContext, MainActivity.class);
            signinActivity.startActivity(mainInt);
            signinActivity.finish();
            signinActivity.sendBroadcast("com.zallenor.shop.bindpush");
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        // This runs after both the success path and a parse failure, so the loading layout is
        // hidden even when the body is malformed.
        signinActivity.dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message)
    {
        super.onFailure(message);
        signinActivity.showMessage(message);
        signinActivity.dismissLoadingLayout();
    }
}
