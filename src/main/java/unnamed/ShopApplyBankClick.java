/*
 * Opens ShopBankAcivity from ShopApplyAcivity with an explicit intent built on activity.mContext.
 * No extras are passed and no result is requested, so ShopApplyAcivity gets nothing back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.shop.ShopBankAcivity;

public final class ShopApplyBankClick implements View.OnClickListener {
	final ShopApplyAcivity activity;
	public ShopApplyBankClick(ShopApplyAcivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, ShopBankAcivity.class);
		activity.startActivity(intent);
	}
}
