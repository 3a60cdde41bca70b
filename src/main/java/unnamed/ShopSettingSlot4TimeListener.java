/*
 * Puts the confirmed hour and minute, formatted by ShopSettingAcivity.formatTime, on
 * weekdayTwoEndButton. Despite its name, this button feeds booking.time.nightSnack.start on submit
 * when its caption contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 4: writes the picked time on weekdayTwoEndButton (booking night-snack start time).
 */
public final class ShopSettingSlot4TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot4TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayTwoEndButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
