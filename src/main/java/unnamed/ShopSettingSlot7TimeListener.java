/*
 * TimePickerDialog callback that sets weekendLateButton to the time formatted by
 * ShopSettingAcivity.formatTime. The submit listener uses it as takeout.time.dinner.start whenever
 * the caption contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 7: writes the picked time on weekendLateButton (take-out dinner start time).
 */
public final class ShopSettingSlot7TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot7TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendLateButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
