/*
 * Handles the reply to a notice update. On success it shows a message, broadcasts the edited text
 * and closes the foods activity; on failure it shows the server's message and leaves the screen
 * open.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopFoodsAcivity;

public final class NoticeUpdateCallBack extends CallBack {

    final ShopFoodsAcivity activity;

	public NoticeUpdateCallBack(final ShopFoodsAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		try {
            this.activity.showMessage("修改成功");
            // The reply body is not read; the broadcast carries the text still in noticeEdit under
            // the "info" extra.
            final Intent intent = new Intent("com.zallenor.shop.update");
            intent.putExtra("info", this.activity.noticeEdit.getText()
					.toString());
            this.activity.sendBroadcast(intent);
            // The broadcast goes out before finish(), while noticeEdit can still be read.
            this.activity.finish();
		} catch (final JsonSyntaxException exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.showMessage(msg);
	}

}
