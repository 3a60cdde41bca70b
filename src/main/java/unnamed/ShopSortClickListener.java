/*
 * Opens the shop sort screen from the apply form; the apply activity stays open underneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.shop.ShopSortAcivity;

public final class ShopSortClickListener implements View.OnClickListener {

    final ShopApplyAcivity activity;

	public ShopSortClickListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity.mContext, ShopSortAcivity.class);
		this.activity.startActivity(intent);

	}

}
