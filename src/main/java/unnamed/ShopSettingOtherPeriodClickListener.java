/*
 * On a click, starts ShopFoodsAcivity with a type of 1 and the activity's current notice as
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopFoodsAcivity;
import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Opens the shop notice for editing, starting from the notice this screen was given.
 */
public final class ShopSettingOtherPeriodClickListener implements View.OnClickListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherPeriodClickListener(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity.mContext, ShopFoodsAcivity.class);
        // Any type but 0 opens ShopFoodsAcivity in edit mode, which saves the shop notice.
        intent.putExtra("type", 1);
        // Read when clicked, so a later change to notice is what gets sent.
        intent.putExtra("notice2", this.activity.notice);
        this.activity.startActivity(intent);
    }

}
