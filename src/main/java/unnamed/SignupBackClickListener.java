/*
 * Leaves the sign-up screen. If agreed is true, which SignupCallBack sets when the number already
 * exists, the sign-in screen is opened first. Otherwise the screen only finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.SigninAcivity;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupBackClickListener implements View.OnClickListener
{
    final SignupAcivity signupActivity;

    public SignupBackClickListener(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(signupActivity.agreed == true)
        {
            Intent signInt = new Intent(signupActivity.mContext, SigninAcivity.class);
            signupActivity.startActivity(signInt);
        }
        signupActivity.finish();
    }
}
