/*
 * Reports the outcome of a shop application request. Success opens a dialog saying the application
 * was submitted and awaits review, and the result string is ignored. Failure runs the base
 * handling, then shows the message.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopApplyAcivity;

public final class ShopApplyCallBack extends CallBack {
	final ShopApplyAcivity activity;

	public ShopApplyCallBack(ShopApplyAcivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String result) {
		activity.showDialog("申请成功", "您已成功提交申请信息，请耐心等待审核");
	}

	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		activity.showMessage(message);
	}
}
