/*
 * Loads the reserve notice into the foods activity's edit field. It parses one Notice object,
 * fills the field when the result isn't null, then shows the right-hand control and the content. A
 * failed request only shows the message.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopFoodsAcivity;
import com.zallenor.shop.type.Notice;

public final class ReserveNoticeLoadCallBack extends CallBack {

    final ShopFoodsAcivity activity;

	public ReserveNoticeLoadCallBack(final ShopFoodsAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		try {
            this.activity.notice = gson.fromJson(result, Notice.class);
            // A null result, as from an empty reply, leaves the edit field as it was.
            if (this.activity.notice != null) {
                this.activity.noticeEdit.setText(this.activity.notice.notice);
			}
		} catch (final JsonSyntaxException exception) {
			exception.printStackTrace();
		}
        // These calls come after the try block, so they run even when parsing fails and the screen
        // still opens.
        this.activity.hideRight(false);
        this.activity.dismissLoadingLayout();
		this.activity.scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.showMessage(msg);
	}

}
