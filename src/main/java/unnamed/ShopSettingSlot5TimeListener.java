/*
 * TimePickerDialog callback that shows the formatted confirmed time on weekendStartButton.
 * ShopSettingSubmitClickListener saves that caption as takeout.time.breakfast.start, but only once
 * it contains a colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 5: writes the picked time on weekendStartButton (take-out breakfast start time).
 */
public final class ShopSettingSlot5TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot5TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekendStartButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
