/*
 * Click handler that calls the activity's managed showDialog with id 0, so the activity's
 * onCreateDialog decides what that id creates.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Opens date dialog 0, which writes the ID card's expiry date into timeText.
 */
public final class ShopSortDateClickListener implements View.OnClickListener {
    final ShopSortAcivity activity;

    public ShopSortDateClickListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog(0);
    }
}
