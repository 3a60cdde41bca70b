/*
 * TimePickerDialog callback that writes the formatted confirmed time onto weekdayOneNoticeButton.
 * ShopSettingSubmitClickListener takes that caption as booking.time.breakfast.end when it contains
 * a colon, and otherwise keeps the loaded end time.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 9: writes the picked time on weekdayOneNoticeButton (booking breakfast end time).
 */
public final class ShopSettingSlot9TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot9TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayOneNoticeButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
