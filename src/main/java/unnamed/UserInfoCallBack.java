/*
 * API callback for the user info request. On success it parses UserInfo, shows the name and
 * address, loads the cover into the avatar with a placeholder, and reveals the screen. On failure
 * it hides the loading layout and shows one of two dialogs, recording which one in dialogCase for
 * the dialog's button handler.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.MainActivity;
import com.zallenor.shop.R;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.util.AsyncImageUtils;

public final class UserInfoCallBack extends CallBack {
    final MainActivity activity;

    public UserInfoCallBack(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
         
        try {
            activity.userInfo = gson.fromJson(result, UserInfo.class);
            activity.statusText1.setText(activity.userInfo.name);
            // Concatenating with an empty string turns a null address into the text "null" instead
            // of throwing.
            activity.statusText2.setText(activity.userInfo.address + "");
            AsyncImageUtils.setImagePicasso(activity.mContext, activity.avatarImage, activity.userInfo.cover, R.drawable.placeholder);
        } catch (Exception e) {
            // Errors are only printed; the loading layout is still dismissed and the scroll view
            // shown below.
            e.printStackTrace();
        }
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String error) {
        super.onFailure(error);
        activity.dismissLoadingLayout();
        // An error containing 申请 sets dialogCase 1 and shows the dialog whose confirm opens the
        // apply screen. Any other error sets dialogCase 2 and asks the user to sign in again.
        if (error.contains("申请")) {
            activity.dialogCase = 1;
            activity.showDialog("", error, "去申请");
        } else {
            activity.dialogCase = 2;
            activity.showDialog("", "用户状态失效请重新登录", "");
        }
    }
}
