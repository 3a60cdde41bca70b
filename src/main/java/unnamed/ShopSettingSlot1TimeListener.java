/*
 * TimePickerDialog callback that puts the formatted confirmed time on weekdayOneStartButton. The
 * submit listener turns this caption into booking.time.breakfast.start when it contains a colon,
 * and otherwise keeps the loaded start time.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 1: writes the picked time on weekdayOneStartButton (booking breakfast start time).
 */
public final class ShopSettingSlot1TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot1TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayOneStartButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
