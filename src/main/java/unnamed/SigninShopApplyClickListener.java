/*
 * Handles the dialog button that leads to a shop application. The dialog is hidden in every
 * branch. The application screen opens unless userInfo.status is "0" or "9"; a null status also
 * opens it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.user.SigninAcivity;

public final class SigninShopApplyClickListener implements View.OnClickListener
{
    final SigninAcivity	signinActivity;

    public SigninShopApplyClickListener(SigninAcivity signinactivity)
    {
        signinActivity = signinactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // equals is only reached after the null check. For example, status "1" opens the
        // application screen, while "9" only closes the dialog.
        if((signinActivity.userInfo.status != null)){
            if(signinActivity.userInfo.status.equals("0") || signinActivity.userInfo.status.equals("9")){
                signinActivity.getDialog().setVisibility(View.GONE);
                return;
            }
            else
            {
                signinActivity.getDialog().setVisibility(View.GONE);
                Intent applyInt = new Intent(signinActivity.mActivity, ShopApplyAcivity.class);
                signinActivity.startActivity(applyInt);
            }
        }
        else {
            signinActivity.getDialog().setVisibility(View.GONE);
            Intent applyInt = new Intent(signinActivity.mActivity, ShopApplyAcivity.class);
            signinActivity.startActivity(applyInt);
        }
    }
}
