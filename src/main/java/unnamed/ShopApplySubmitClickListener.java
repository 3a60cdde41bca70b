/*
 * Checks the apply form and, when every check passes, sends the shop application with all
 * collected fields. Checks run in a fixed order, and only the first one that fails is shown as a
 * message. The card number must be 15 to 19 characters long after trimming, and the account name
 * must not be empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopApplyAcivity;

public final class ShopApplySubmitClickListener implements View.OnClickListener {

    final ShopApplyAcivity activity;

	public ShopApplySubmitClickListener(final ShopApplyAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Text fields are trimmed first, so input made of spaces counts as empty.
		final String shopName = this.activity.shopNameEdit.getText().toString()
				.trim();
		// The card number comes from phoneEdit and the account name from addressEdit.
		final String cardNumber = this.activity.phoneEdit.getText().toString()
				.trim();
		final String account = this.activity.addressEdit.getText().toString()
				.trim();
		if (this.activity.categoryId == 0) {
            this.activity.showMessage("请选择注册类型！");
		} else if (TextUtils.isEmpty(shopName)) {
            this.activity.showMessage("请填写商家名称！");
        } else if (this.activity.bankId == 0) {
			this.activity.showMessage("请选择餐饮类型！");
        } else if (this.activity.getProvinceIndex(this.activity) == 0) {
            this.activity.showMessage("请选择省份！");
        } else if (this.activity.getCityIndex(this.activity) == 0) {
			this.activity.showMessage("请选择城市！");
        } else if (TextUtils.isEmpty(this.activity.shopLocation)) {
			this.activity.showMessage("请填写详细地址！");
        } else if (TextUtils.isEmpty(this.activity.shopCategory)) {
			this.activity.showMessage("请选择开户银行！");
		} else if (!TextUtils.isEmpty(cardNumber)
				&& cardNumber.length() >= 15 && cardNumber.length() <= 19) {
            if (TextUtils.isEmpty(account)) {
                this.activity.showMessage("请填写银行账户名！");
            } else {
	            // 保存商家资料
	            final Api api = new Api(
	                    this.activity.applyCallBack, this.activity.mApp);
				// The area index is not checked, so 0 is sent when no area was picked. The
				// coordinates are sent as text, so 0 becomes "0.0".
				api.apply_shop(
						this.activity.categoryId, shopName, this.activity.bankId,
						this.activity.getProvinceIndex(this.activity),
						this.activity.getCityIndex(this.activity),
						this.activity.getAreaIndex(this.activity),
						this.activity.shopLocation,
						this.activity.latitude+"",
	                    this.activity.longitude+"",
						this.activity.shopCategory, cardNumber, account);
            }
		} else {
            this.activity.showMessage("请填写正确地银行卡号！");
		}

	}
}
