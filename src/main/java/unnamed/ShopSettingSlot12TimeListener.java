/*
 * TimePickerDialog callback whose formatted hour and minute replace weekdayFourNoticeButton's
 * caption. On submit, that caption becomes booking.time.nightSnack.end, unless it lacks a colon
 * and the loaded value is kept.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 12: writes the picked time on weekdayFourNoticeButton (booking night-snack end time).
 */
public final class ShopSettingSlot12TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot12TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayFourNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
