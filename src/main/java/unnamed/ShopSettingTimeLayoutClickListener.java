/*
 * Click handler that starts ShopFoodsAcivity with an explicit Intent built from the activity's
 * mContext, sets the int extra type to 0, and launches it from this activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopFoodsAcivity;
import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Opens the booking notice (预订须知) screen.
 */
public final class ShopSettingTimeLayoutClickListener implements View.OnClickListener {

    final ShopSettingAcivity activity;

    public ShopSettingTimeLayoutClickListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity.mContext, ShopFoodsAcivity.class);
        // Type 0 loads and saves the booking notice.
        intent.putExtra("type", 0);
        this.activity.startActivity(intent);
    }

}
