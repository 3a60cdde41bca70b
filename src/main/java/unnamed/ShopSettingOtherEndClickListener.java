/*
 * On a click, asks the ShopSettingOtherActivity it holds to show its managed dialog 2.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Opens the end time picker (dialog 2).
 */
public final class ShopSettingOtherEndClickListener implements View.OnClickListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherEndClickListener(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Activity.showDialog builds the dialog through the activity's onCreateDialog on first
        // use, so 2 must be an id that method handles.
        this.activity.showDialog(2);
    }

}
