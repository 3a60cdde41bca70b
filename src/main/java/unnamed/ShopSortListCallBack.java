package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: the screen has no list.
 */
public final class ShopSortListCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortListCallBack(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.dismissLoadingLayout();
        activity.showMessage(message);
    }
}
