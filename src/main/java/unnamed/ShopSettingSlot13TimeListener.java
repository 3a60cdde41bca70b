/*
 * Shows the confirmed picker time, passed through ShopSettingAcivity.formatTime, on
 * weekendOneNoticeButton. ShopSettingSubmitClickListener reads it back as
 * takeout.time.breakfast.end whenever the caption contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 13: writes the picked time on weekendOneNoticeButton (take-out breakfast end time).
 */
public final class ShopSettingSlot13TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot13TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendOneNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
