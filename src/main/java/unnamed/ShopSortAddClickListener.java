/*
 * Delegates to a new ShopSortUploadClickListener for the same view, so adding a photo and pressing
 * upload run the same picking code. ShopSortUpdateCallBack later decides which image view is
 * filled.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Adds an ID card photo: picks an image the same way as the upload button. The upload fills
 * the front (leftImage) first, then the back (rightImage).
 */
public final class ShopSortAddClickListener implements View.OnClickListener {
    final ShopSortAcivity activity;

    public ShopSortAddClickListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new ShopSortUploadClickListener(activity).onClick(view);
    }
}
