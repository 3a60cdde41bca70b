/*
 * Handles the server's answer to the opening-hours save: success shows a confirmation and
 * broadcasts the update action, and failure runs the base CallBack handling before showing the
 * server's message.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSettingOtherActivity;

/**
 * Reports the result of saving the opening hours. The screen stays open either way.
 */
public final class ShopSettingOtherSaveCallBack extends CallBack {

    final ShopSettingOtherActivity activity;

    public ShopSettingOtherSaveCallBack(final ShopSettingOtherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String result) {
        this.activity.showMessage("设置修改成功");
        // The home screen reloads its user info on this action; it passes hours_between from
        // there when this screen is opened again.
        this.activity.sendBroadcast("com.zallenor.shop.update");
    }

    @Override
    public final void onFailure(final String msg) {
        // The base CallBack handling runs first, and the screen's own message display follows it.
        super.onFailure(msg);
        this.activity.showMessage(msg);
    }

}
