/*
 * TimePickerDialog callback that passes the confirmed hour and minute through
 * ShopSettingOtherActivity.formatTime and makes the result the start button's caption, which the
 * submit listener later reads as the part before the dash.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Time picker 1: writes the picked time on startButton.
 */
public final class ShopSettingOtherTimeListener1 implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherTimeListener1(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.startButton.setText(ShopSettingOtherActivity.formatTime(hourOfDay, minute));
    }

}
