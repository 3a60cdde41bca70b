/*
 * Result handler for a password-change request, bound to one PwdChangeAcivity, which it closes on
 * success.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.user.PwdChangeAcivity;

/**
 * Result of update_pwd: success closes the screen, a failure (such as a wrong old password)
 * shows the server's message and keeps the form.
 */
public final class PwdChangeCallBack extends CallBack {
    final PwdChangeAcivity activity;

    public PwdChangeCallBack(PwdChangeAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        // The toast uses the application context, so it stays after finish closes the screen.
        activity.showMessage("修改密码成功");
        activity.finish();
    }

    @Override
    public final void onFailure(String message) {
        // The base handling runs first, and then the message shows.
        super.onFailure(message);
        activity.showMessage(message);
    }
}
