/*
 * Formats the confirmed hour and minute with ShopSettingAcivity.formatTime and places the result
 * on weekendThreeNoticeButton. The submit listener later saves it as takeout.time.dinner.end if
 * the caption contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 15: writes the picked time on weekendThreeNoticeButton (take-out dinner end time).
 */
public final class ShopSettingSlot15TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot15TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendThreeNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
