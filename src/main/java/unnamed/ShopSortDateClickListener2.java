/*
 * Works like ShopSortDateClickListener but uses dialog id 1, so the two expiry dates come from
 * separate dialogs and land in different text views.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Opens date dialog 1, which writes the licence's expiry date into dateText.
 */
public final class ShopSortDateClickListener2 implements View.OnClickListener {
    final ShopSortAcivity activity;

    public ShopSortDateClickListener2(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog(1);
    }
}
