/*
 * Opens the forgotten-password screen from sign-in and leaves sign-in open; after a successful
 * reset, PwdResetCallBack starts a fresh sign-in screen itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.PwdForgetAcivity;
import com.zallenor.shop.user.SigninAcivity;

public final class SigninToPwdForgetClickListener implements View.OnClickListener
{
    final SigninAcivity	signinActivity;

    public SigninToPwdForgetClickListener(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent forgetInt = new Intent(signinActivity.mContext, PwdForgetAcivity.class);
        signinActivity.startActivity(forgetInt);
    }
}
