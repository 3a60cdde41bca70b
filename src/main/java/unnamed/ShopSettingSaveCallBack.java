/*
 * Reports the result of saving shop settings: a fixed success message, or the failure message
 * passed in.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopSettingAcivity;

public final class ShopSettingSaveCallBack extends CallBack {

    final ShopSettingAcivity activity;

	public ShopSettingSaveCallBack(final ShopSettingAcivity activity) {
		super();
        this.activity = activity;
	}

	@Override
	public final void onSuccess(final String result) {
        // The reply body is not examined; any success callback counts as saved.
        this.activity.showMessage("设置修改成功");
	}

	@Override
	public final void onFailure(final String msg) {
		super.onFailure(msg);
        this.activity.showMessage(msg);
	}

}
