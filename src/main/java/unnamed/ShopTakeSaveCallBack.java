/*
 * Answers a take-out notice save. Success shows 修改成功 and ends the activity; failure keeps it open
 * and shows the message.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopTakeAcivity;

/**
 * After a save, confirms it and closes the screen; on failure the screen stays open.
 */
public final class ShopTakeSaveCallBack extends CallBack {

    final ShopTakeAcivity activity;

    public ShopTakeSaveCallBack(final ShopTakeAcivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String result) {
        // Unlike NoticeUpdateCallBack no com.zallenor.shop.update is sent: its "info" extra is
        // read as the shop notice, and the take-out notice is no part of the user info.
        this.activity.showMessage("修改成功");
        this.activity.finish();
    }

    @Override
    public final void onFailure(final String msg) {
        // super.onFailure runs first. finish is never called here, so the typed notice stays in
        // place for another attempt.
        super.onFailure(msg);
        this.activity.showMessage(msg);
    }

}
