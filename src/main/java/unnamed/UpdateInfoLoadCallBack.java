/*
 * Parses the merchant info reply into the activity's userInfo and copies its name, phone, mobile
 * and busInfo into the four inputs. It then removes the loading layout and shows the form, even if
 * the parse failed.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.user.UpdateInfoActivity;

/**
 * Fills the form from the merchant info, then reveals it.
 */
public final class UpdateInfoLoadCallBack extends CallBack {
    final UpdateInfoActivity activity;

    public UpdateInfoLoadCallBack(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            // An empty body gives a null userInfo, so the next line throws and the catch prints
            // it. Inputs set before any failure keep their text, and the form is still revealed
            // below.
            activity.userInfo = new Gson().fromJson(result, UserInfo.class);
            activity.nameInput.setText(activity.userInfo.name);
            activity.phoneInput.setText(activity.userInfo.phone);
            // Each input shows the field that UpdateInfoSaveClickListener sends it back as:
            // mobileInput (invite_input) carries mobile, update_info's third value.
            activity.mobileInput.setText(activity.userInfo.mobile);
            activity.remarkInput.setText(activity.userInfo.busInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.dismissLoadingLayout();
        activity.contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        // On failure the loading layout goes away, but contentScroll is never made visible. Only
        // the message reaches the user.
        activity.dismissLoadingLayout();
        activity.showMessage(message);
    }
}
