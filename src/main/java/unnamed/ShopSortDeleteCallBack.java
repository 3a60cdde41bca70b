/*
 * CallBack in which both outcomes first dismiss the loading layout. Success then shows a fixed
 * text, and failure runs the base CallBack handling before showing the message it was given.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: the screen deletes nothing on the server.
 */
public final class ShopSortDeleteCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortDeleteCallBack(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.dismissLoadingLayout();
        activity.showMessage("删除成功");
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.dismissLoadingLayout();
        activity.showMessage(message);
    }
}
