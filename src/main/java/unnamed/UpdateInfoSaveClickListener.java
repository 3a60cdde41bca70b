/*
 * On tap, collects the trimmed busInfo, phone and mobile inputs and passes them in that order to
 * update_info. It uses a new Api whose reply goes to infoCallBack.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.UpdateInfoActivity;

/**
 * Saves the editable info. update_info takes no name, so nameInput is not sent.
 */
public final class UpdateInfoSaveClickListener implements View.OnClickListener {
    final UpdateInfoActivity activity;

    public UpdateInfoSaveClickListener(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // trim() removes surrounding spaces, so an input of spaces alone is sent as an empty
        // string. No check is made on the values before sending.
        String busInfo = activity.remarkInput.getText().toString().trim();
        String phone = activity.phoneInput.getText().toString().trim();
        String mobile = activity.mobileInput.getText().toString().trim();

        activity.hideSoftInput(activity.remarkInput);
        new Api(activity.infoCallBack, activity.mApp).update_info(busInfo, phone, mobile);
    }
}
