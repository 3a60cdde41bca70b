/*
 * TimePickerDialog callback that writes the formatted time onto weekdayTwoStartButton. The submit
 * listener reads this button as booking.time.dinner.start, keeping the loaded value while the
 * caption has no colon.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Time picker 3: writes the picked time on weekdayTwoStartButton (booking dinner start time).
 */
public final class ShopSettingSlot3TimeListener implements TimePickerDialog.OnTimeSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingSlot3TimeListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        this.activity.weekdayTwoStartButton.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
    }

}
