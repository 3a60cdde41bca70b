/*
 * On a click, starts ShopTakeAcivity from the ShopSettingAcivity it holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopSettingAcivity;
import com.zallenor.shop.shop.ShopTakeAcivity;

/**
 * Opens the take-out notice (外卖须知) screen.
 */
public final class ShopSettingOtherLayoutClickListener implements View.OnClickListener {

    final ShopSettingAcivity activity;

    public ShopSettingOtherLayoutClickListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // No extras are sent, so the started screen gets nothing from this one.
        this.activity.startActivity(new Intent(this.activity.mContext, ShopTakeAcivity.class));
    }

}
