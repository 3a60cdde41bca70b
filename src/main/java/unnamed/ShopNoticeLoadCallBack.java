/*
 * Loads the shop's user info and puts its notice text into the foods activity's edit field. On
 * success or on a parse problem it ends loading and shows the content; a failed request only
 * dismisses loading.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopFoodsAcivity;
import com.zallenor.shop.type.UserInfo;

public final class ShopNoticeLoadCallBack extends CallBack {

    final ShopFoodsAcivity activity;

	public ShopNoticeLoadCallBack(final ShopFoodsAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
		final Gson gson = new Gson();
		try {
            this.activity.userInfo = gson.fromJson(result, UserInfo.class);
            this.activity.noticeEdit.setText(this.activity.userInfo.notice);
		} catch (final Exception exception) {
			exception.printStackTrace();
			this.activity.showMessage("数据解析失败");
		}
        // These calls are outside the try block, so the screen is revealed even after a parse
        // failure.
        this.activity.dismissLoadingLayout();
		this.activity.scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.dismissLoadingLayout();
	}

}
