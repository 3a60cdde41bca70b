/*
 * Clears the stored token and hides the sign-in screen's dialog, leaving the user on sign-in
 * without a saved token.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.user.SigninAcivity;

public final class SigninLogoutDialogClickListener implements View.OnClickListener
{
    final SigninAcivity	signinActivity;

    public SigninLogoutDialogClickListener(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onClick(View view)
    {
        signinActivity.mApp.setPreference("local.zallenor.shop.token", "");
        signinActivity.getDialog().setVisibility(View.GONE);
    }
}
