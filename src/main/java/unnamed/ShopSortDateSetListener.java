/*
 * DatePickerDialog callback that fills timeText, which ShopSortSubmitClickListener sends as the
 * personal expiry and treats as missing while empty. The %02d fields pad, so month index 0 and day
 * 5 end in -01-05.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zallenor.shop.shop.ShopSortAcivity;

import java.util.Locale;

/**
 * Dialog 0: shows the picked date in timeText as yyyy-MM-dd.
 */
public final class ShopSortDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ShopSortAcivity activity;

    public ShopSortDateSetListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based.
        activity.timeText.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
    }
}
