/*
 * Takes the user from the apply screen to the sign-in screen and finishes the apply activity, so
 * pressing back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.user.SigninAcivity;

public final class ShopApplySigninClickListener implements View.OnClickListener {

    final ShopApplyAcivity activity;

	public ShopApplySigninClickListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {

		Intent intent = new Intent(this.activity.mContext,
                SigninAcivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
