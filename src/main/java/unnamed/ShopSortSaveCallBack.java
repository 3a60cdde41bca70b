/*
 * Callback that hides the loading layout on either outcome. It then shows a fixed success text or,
 * after the base CallBack handling, the failure message it was given.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: submitting goes to ShopSortSubmitCallBack.
 */
public final class ShopSortSaveCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortSaveCallBack(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.dismissLoadingLayout();
        activity.showMessage("保存成功");
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.dismissLoadingLayout();
        activity.showMessage(message);
    }
}
