/*
 * Clears one ID photo by dropping its tag, which holds the uploaded address, and showing the
 * placeholder, because a view counts as filled only by its tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zallenor.shop.R;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Removes the last added ID card photo: the back if it has one, else the front.
 */
public final class ShopSortRemoveClickListener implements View.OnClickListener {
    final ShopSortAcivity activity;

    public ShopSortRemoveClickListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With only the front set, the front is cleared. With neither set, leftImage is reset
        // again, which changes nothing.
        ImageView image = activity.rightImage.getTag() != null ? activity.rightImage : activity.leftImage;
        image.setTag(null);
        image.setImageResource(R.drawable.placeholder);
    }
}
