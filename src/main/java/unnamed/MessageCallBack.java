/*
 * API callback that parses the message list JSON into the activity's message field and shows its
 * items when present. It then hides the loading layout and reveals the scroll view.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.MainActivity;
import com.zallenor.shop.type.Message;

public final class MessageCallBack extends CallBack {
    final MainActivity activity;

    public MessageCallBack(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            activity.message = gson.fromJson(result, Message.class);
            if (activity.message.items != null) {
                activity.setMessage(activity.message.items);
            }
        } catch (Exception e) {
            // A parse error is only printed. The steps after the try still run, so the screen is
            // revealed either way.
            e.printStackTrace();
        }
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String error) {
        super.onFailure(error);
    }
}
