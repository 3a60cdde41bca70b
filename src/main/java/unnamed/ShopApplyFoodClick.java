/*
 * Opens ShopFoodAcivity from ShopApplyAcivity with an explicit intent built on activity.mContext.
 * No extras are passed and no result is requested, so ShopApplyAcivity gets nothing back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.shop.ShopFoodAcivity;

public final class ShopApplyFoodClick implements View.OnClickListener {
	final ShopApplyAcivity activity;
	public ShopApplyFoodClick(ShopApplyAcivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, ShopFoodAcivity.class);
		activity.startActivity(intent);
	}
}
