/*
 * TimePickerDialog callback that writes the formatted confirmed time onto weekendFourNoticeButton.
 * ShopSettingSubmitClickListener copies that caption into takeout.time.nightSnack.end when it
 * holds a colon, and otherwise keeps the loaded end.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 16: writes the picked time on weekendFourNoticeButton (take-out night-snack end time).
 */
public final class ShopSettingSlot16TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot16TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendFourNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
