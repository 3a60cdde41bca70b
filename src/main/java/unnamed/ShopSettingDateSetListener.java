/*
 * A DatePickerDialog.OnDateSetListener bound to one ShopSettingAcivity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Listener of the date picker (dialog 0). The activity never shows that dialog and has no field
 * for a date, so a picked date is not kept.
 */
public final class ShopSettingDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ShopSettingAcivity activity;

    public ShopSettingDateSetListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int monthOfYear,
            final int dayOfMonth) {
    }

}
