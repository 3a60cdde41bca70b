/*
 * Parses the upload reply as a PhotoType with Gson and picks the target view from typeIndex and
 * the existing tags. It then stores the address as that view's tag and loads it through
 * AsyncImageUtils.
 */
package unnamed;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.shop.ShopSortAcivity;
import com.zallenor.shop.type.PhotoType;
import com.zallenor.shop.util.AsyncImageUtils;

/**
 * Result of updatePic: the server's address of the picture. It goes to picImage for a company,
 * else to the first ID photo without one (front, then back). Each image view keeps its address
 * as its tag, which ShopSortSubmitClickListener sends.
 */
public final class ShopSortUpdateCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortUpdateCallBack(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.dismissLoadingLayout();
        try {
            PhotoType photo = new Gson().fromJson(result, PhotoType.class);
            ImageView image;
            // For the personal type, once both tags are set, every further upload replaces the
            // back.
            if (activity.typeIndex == 2) {
                image = activity.picImage;
            } else if (activity.leftImage.getTag() == null) {
                image = activity.leftImage;
            } else {
                image = activity.rightImage;
            }
            // The tag is set before the picture loads, so a submit can use the address even while
            // the download is still running.
            image.setTag(photo.photo);
            AsyncImageUtils.setImagePicasso(activity.mContext, image, photo.photo, R.drawable.placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.dismissLoadingLayout();
        activity.showMessage(message);
    }
}
