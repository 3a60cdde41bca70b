/*
 * TimePickerDialog callback that sets weekendTwoNoticeButton to the formatted hour and minute. The
 * submit listener stores this caption as takeout.time.lunch.end only if it contains a colon, and
 * otherwise keeps the loaded value.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 14: writes the picked time on weekendTwoNoticeButton (take-out lunch end time).
 */
public final class ShopSettingSlot14TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot14TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendTwoNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
