/*
 * Broadcast receiver tied to the settings screen that copies a notice string into the activity's
 * notice field, but only when the update broadcast carries one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Takes a shop notice saved elsewhere (NoticeUpdateCallBack sends it in the extra "info" of
 * com.zallenor.shop.update) as this screen's notice.
 */
public final class ShopSettingOtherTimeReceiver extends BroadcastReceiver {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherTimeReceiver(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The same action also comes without "info" (ShopSettingOtherSaveCallBack).
        if ("com.zallenor.shop.update".equals(intent.getAction()) && intent.hasExtra("info")) {
            // Only the field is set here; this receiver redraws nothing on screen. A null extra
            // value would still be stored as null.
            this.activity.notice = intent.getStringExtra("info");
        }
    }

}
