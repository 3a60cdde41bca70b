/*
 * Toggles the agreement mark on the sign-up screen and keeps the submit button enabled exactly
 * when the mark is selected, so submitting requires agreeing. The choice is held in the view's
 * selected state.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.user.SignupAcivity;

public final class SignupAgreeToggleClickListener implements View.OnClickListener
{
    final SignupAcivity signupActivity;

    public SignupAgreeToggleClickListener(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!signupActivity.agreeCheck.isSelected())
        {
            signupActivity.agreeCheck.setSelected(true);
            signupActivity.submitButton.setEnabled(true);
        } else
        {
            signupActivity.submitButton.setEnabled(false);
            signupActivity.agreeCheck.setSelected(false);
        }
    }
}
