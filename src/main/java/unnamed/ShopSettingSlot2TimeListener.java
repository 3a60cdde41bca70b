/*
 * Sets weekdayOneEndButton to the confirmed time from ShopSettingAcivity.formatTime. Despite its
 * name, this button supplies booking.time.lunch.start on submit, taken only if the caption
 * contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 2: writes the picked time on weekdayOneEndButton (booking lunch start time).
 */
public final class ShopSettingSlot2TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot2TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayOneEndButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
