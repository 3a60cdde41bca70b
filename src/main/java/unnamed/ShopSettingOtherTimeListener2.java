/*
 * TimePickerDialog callback that formats the confirmed hour and minute with
 * ShopSettingOtherActivity.formatTime and shows the result on the end button, whose caption
 * becomes the part after the dash in the saved hours string.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Time picker 2: writes the picked time on endButton.
 */
public final class ShopSettingOtherTimeListener2 implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherTimeListener2(final ShopSettingOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.endButton.setText(ShopSettingOtherActivity.formatTime(hourOfDay, minute));
    }

}
