/*
 * Handles the reply to the take-out notice load. It parses the JSON into the activity's notice and
 * copies its text into noticeEdit. Then it shows the navbar's right button, drops the loading
 * layout and reveals contentScroll, whether or not the parse worked.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.shop.ShopTakeAcivity;
import com.zallenor.shop.type.Notice;

/**
 * Loads the take-out notice into the edit box, then reveals the form and its 修改 button.
 */
public final class ShopTakeLoadCallBack extends CallBack {

    final ShopTakeAcivity activity;

    public ShopTakeLoadCallBack(final ShopTakeAcivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String result) {
        try {
            // Malformed JSON throws JsonSyntaxException and leaves notice untouched; an empty body
            // makes Gson return null, which the check below keeps away from the edit box.
            this.activity.notice = new Gson().fromJson(result, Notice.class);
            if (this.activity.notice != null) {
                this.activity.noticeEdit.setText(this.activity.notice.notice);
            }
        } catch (final JsonSyntaxException exception) {
            exception.printStackTrace();
        }
        // These steps sit outside the try, so a parse failure still leaves the user an empty,
        // editable form.
        this.activity.hideRight(false);
        this.activity.dismissLoadingLayout();
        this.activity.contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(final String msg) {
        // As on the booking notice screen, the loading layout stays up and the message is shown.
        super.onFailure(msg);
        this.activity.showMessage(msg);
    }

}
