/*
 * Opens the sign-up screen from sign-in without finishing it. SignupBackClickListener may start
 * another sign-in screen when leaving sign-up after an already-registered reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.SigninAcivity;
import com.zallenor.shop.user.SignupAcivity;

public final class SigninToSignupClickListener implements View.OnClickListener
{
    final SigninAcivity	signinActivity;

    public SigninToSignupClickListener(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent signInt = new Intent(signinActivity.mContext, SignupAcivity.class);
        signinActivity.startActivity(signInt);
    }
}
