/*
 * Joins the start and end buttons' captions into one hours string and sends it through
 * Api.updateShopHoursSetting, with saveCallBack receiving the answer.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Saves the opening hours as "start-end", the form ensureUi splits back into the two buttons.
 */
public final class ShopSettingOtherSubmitClickListener implements View.OnClickListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherSubmitClickListener(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The captions are joined exactly as shown and are not checked, so 09:00 and 22:00 give
        // 09:00-22:00. The field keeps this value even if the save then fails.
        this.activity.hours_between = this.activity.startButton.getText().toString() + "-"
                + this.activity.endButton.getText().toString();
        new Api(this.activity.saveCallBack, this.activity.mApp)
                .updateShopHoursSetting(this.activity.hours_between);
    }

}
