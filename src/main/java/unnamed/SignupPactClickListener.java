/*
 * Opens the sign-up agreement screen, whose text SignUpPactLoadRunnable loads, without finishing
 * sign-up, so going back returns to sign-up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.user.SignUpPactActivity;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupPactClickListener implements View.OnClickListener
{
    final SignupAcivity	signupActivity;

    public SignupPactClickListener(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent protInt = new Intent(signupActivity.mContext, SignUpPactActivity.class);
        signupActivity.startActivity(protInt);
    }
}
