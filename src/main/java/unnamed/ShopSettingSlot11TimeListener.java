/*
 * Writes the time confirmed in the picker, formatted by ShopSettingAcivity.formatTime, onto
 * weekdayThreeNoticeButton. The submit listener copies that caption into booking.time.dinner.end
 * when the caption holds a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 11: writes the picked time on weekdayThreeNoticeButton (booking dinner end time).
 */
public final class ShopSettingSlot11TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot11TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayThreeNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
