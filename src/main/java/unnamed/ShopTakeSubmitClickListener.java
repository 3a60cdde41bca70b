/*
 * On tap, reads the take-out notice from noticeEdit. If it holds any text, hides the keyboard and
 * sends it through a new Api whose reply goes to saveCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopTakeAcivity;

/**
 * Saves the take-out notice text; empty text is refused.
 */
public final class ShopTakeSubmitClickListener implements View.OnClickListener {

    final ShopTakeAcivity activity;

    public ShopTakeSubmitClickListener(final ShopTakeAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String noticeText = this.activity.noticeEdit.getText().toString();
        // isEmpty is true only for null or zero length, so a notice of spaces alone is still sent.
        if (TextUtils.isEmpty(noticeText)) {
            this.activity.showMessage("请填写外卖须知");
        } else {
            this.activity.hideSoftInput(this.activity.noticeEdit);
            // A fresh Api is built on every tap, bound to the activity's mApp.
            new Api(this.activity.saveCallBack, this.activity.mApp).updateTakeoutSetting(noticeText);
        }
    }

}
