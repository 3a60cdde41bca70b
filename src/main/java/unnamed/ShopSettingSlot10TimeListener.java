/*
 * TimePickerDialog callback that formats the confirmed time with ShopSettingAcivity.formatTime
 * onto weekdayTwoNoticeButton. ShopSettingSubmitClickListener takes that caption as the booking
 * lunch end only if it contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 10: writes the picked time on weekdayTwoNoticeButton (booking lunch end time).
 */
public final class ShopSettingSlot10TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot10TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayTwoNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
