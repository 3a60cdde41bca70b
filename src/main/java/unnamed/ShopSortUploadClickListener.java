/*
 * Opens the system content picker, limited to images, when its view is tapped. It tags the request
 * with PICK_IMAGE so the result can be told apart from the activity's other requests.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Asks the system for an image. The activity's onActivityResult takes the pick for PICK_IMAGE,
 * sets imagePath and uploads it with updatePic, which reports to ShopSortUpdateCallBack.
 */
public final class ShopSortUploadClickListener implements View.OnClickListener {
    /**
     * The activity's result handler must compare against this same value, or the pick is never
     * matched to this request.
     */
    public static final int PICK_IMAGE = 1;

    final ShopSortAcivity activity;

    public ShopSortUploadClickListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }
}
