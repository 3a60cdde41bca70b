package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zallenor.shop.shop.ShopSettingAcivity;

/**
 * Keeps the position picked in the mode spinner in shopMode.
 */
public final class ShopSettingModeSelectedListener implements AdapterView.OnItemSelectedListener {

    final ShopSettingAcivity activity;

    public ShopSettingModeSelectedListener(final ShopSettingAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // The position is 0-based and stored as it stands; onNothingSelected leaves the last
        // value.
        this.activity.shopMode = position;
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }

}
