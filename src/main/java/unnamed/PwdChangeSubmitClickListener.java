/*
 * On submit, reads the three password fields, checks them in order, and sends update_pwd through
 * Api with the activity's callBack. The first check that fails shows its message and ends the
 * click, so only one message appears and no request goes out.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.user.PwdChangeAcivity;

/**
 * Validates the change form and submits the old and new password. Only the server can tell
 * whether the old password is right, so here it only has to be filled in.
 */
public final class PwdChangeSubmitClickListener implements View.OnClickListener {
    final PwdChangeAcivity activity;

    public PwdChangeSubmitClickListener(PwdChangeAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every field is trimmed, so spaces alone count as empty and surrounding spaces are never
        // part of a password.
        String oldPwd = PwdChangeAcivity.getOldPwdInput(activity).getText().toString().trim();
        String newPwd = PwdChangeAcivity.getNewPwdInput(activity).getText().toString().trim();
        String confirmPwd = PwdChangeAcivity.getConfirmPwdInput(activity).getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            activity.showMessage("请输入原密码!");
            return;
        }

        // Bounds are inclusive: 7 characters fail, and 8 or 20 pass.
        if ((newPwd.length() < 8) || (newPwd.length() > 20)) {
            activity.showMessage("密码长度在8-20位之间!");
            return;
        }

        // Compared after trimming, so "abcdefgh " and "abcdefgh" count as the same.
        if (!newPwd.equals(confirmPwd)) {
            activity.showMessage("两次输入的密码不一致!");
            return;
        }

        // Any view in the window serves to hide the keyboard before the request.
        activity.hideSoftInput(PwdChangeAcivity.getOldPwdInput(activity));
        // The result goes to activity.callBack, so that must be set before the button can be
        // clicked.
        new Api(activity.callBack, activity.mApp).update_pwd(oldPwd, newPwd);
    }
}
