/*
 * Base callback whose success only hides the loading layout and whose failure also runs the base
 * handling and shows the message. Both handlers are final, so the subclasses cannot change either
 * outcome.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: the screen sends no load and starts empty. ShopSortListCallBack and
 * ShopSortDetailCallBack, for which no request exists either, answer the same way.
 */
public class ShopSortLoadCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortLoadCallBack(ShopSortAcivity activity) {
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
