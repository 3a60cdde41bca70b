/*
 * Saves the notice text typed into the foods activity. Empty input gets a prompt. Otherwise the
 * keyboard is hidden and one of two update requests is sent, picked by noticeType, with either
 * reply going to submitCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopFoodsAcivity;

public final class NoticeSaveClickListener implements View.OnClickListener {

    final ShopFoodsAcivity activity;

	public NoticeSaveClickListener(final ShopFoodsAcivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
        final String noticeText = this.activity.noticeEdit.getText().toString();
		// isEmpty rejects only a zero-length text; input made of spaces alone still goes through.
		if (TextUtils.isEmpty(noticeText)) {
            this.activity.showMessage("请填写预订须知");
		} else {
            this.activity.hideSoftInput(this.activity.noticeEdit);
            // A non-zero noticeType updates the shop notice; 0 sends the text as the reserve
            // setting.
            if (this.activity.noticeType != 0) {
                final Api api = new Api(this.activity.submitCallBack,
                        this.activity.mApp);
				api.updateShopNotice(noticeText);
			} else {
                final Api api = new Api(this.activity.submitCallBack,
                        this.activity.mApp);
				api.updateReserveSetting(noticeText);
			}

		}
	}

}
