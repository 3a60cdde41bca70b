/*
 * Handler for the loading activity that starts the version check when message 1 arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zallenor.shop.LoadingActivity;
import com.zallenor.shop.api.Api;

public final class LoadingHandler extends Handler {
    final LoadingActivity activity;

    public LoadingHandler(LoadingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            // It builds a new Api with the activity's apiCallback and application, so the reply
            // goes to that callback.
            new Api(activity.apiCallback, activity.mApp).check_version();
            // Other message codes fall through and are ignored.
            break;
        }
    }
}
