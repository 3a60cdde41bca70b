/*
 * Writes the formatted confirmed time onto weekendMiddleButton. On submit, the listener copies
 * that caption into takeout.time.lunch.start if a colon is present, and otherwise leaves the
 * loaded start in place.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 6: writes the picked time on weekendMiddleButton (take-out lunch start time).
 */
public final class ShopSettingSlot6TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot6TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendMiddleButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
