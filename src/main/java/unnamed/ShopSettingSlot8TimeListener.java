/*
 * Shows the confirmed picker time, formatted by ShopSettingAcivity.formatTime, on
 * weekendNightButton. The submit listener stores that caption as takeout.time.nightSnack.start if
 * it has a colon, and otherwise keeps the loaded value.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 8: writes the picked time on weekendNightButton (take-out night-snack start time).
 */
public final class ShopSettingSlot8TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot8TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendNightButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
