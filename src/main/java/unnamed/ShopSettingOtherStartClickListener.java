/*
 * Click handler that asks the activity for managed dialog 1 through Android's showDialog, so the
 * activity's onCreateDialog decides which picker that id builds.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Opens the start time picker (dialog 1).
 */
public final class ShopSettingOtherStartClickListener implements View.OnClickListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherStartClickListener(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.showDialog(1);
    }

}
