/*
 * Watches the sign-up invite field. It starts an inviter lookup after every edit that leaves the
 * trimmed text at exactly 11 characters, with the reply going to inviteCallBack. Any other length
 * hides the lookup result.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.SignupAcivity;

public final class SignupInviteTextWatcher implements TextWatcher
{
    final SignupAcivity	signupActivity;

    public SignupInviteTextWatcher(SignupAcivity signupactivity)
    {
        signupActivity = signupactivity;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Length is taken after trimming, so 11 digits followed by spaces still trigger a lookup,
        // while 10 or 12 characters hide the result.
        String invite = signupActivity.inviteInput.getText().toString().trim();
        // look up the inviter once a full 11-digit phone number is entered
        if (invite.length() == 11)
            new Api(signupActivity.inviteCallBack,signupActivity.mApp).get_invite_Info(invite);
        else
            signupActivity.protocolView.setVisibility(View.GONE);
    }
}
