/*
 * Handles the answer to the personal or company submit. Success shows a confirmation, broadcasts
 * com.zallenor.shop.type with typeIndex and finishes the activity; failure keeps the screen open
 * and shows the message.
 */
package unnamed;

import android.content.Intent;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * After a submit, tells the application form the chosen type (ShopApplyReceiver reads the int
 * extra "type") and closes the screen.
 */
public final class ShopSortSubmitCallBack extends CallBack {
    final ShopSortAcivity activity;

    public ShopSortSubmitCallBack(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        activity.showMessage("提交成功");
        Intent intent = new Intent("com.zallenor.shop.type");
        // typeIndex is the spinner position plus one, so position 1 sends 2.
        intent.putExtra("type", activity.typeIndex);
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.showMessage(message);
    }
}
