/*
 * Broadcast receiver for the main screen that dispatches on five app-defined actions. Sign-out
 * finishes the activity. Push-bind stores the push user and channel ids and registers them with
 * flag 1. Bind and unbind start or stop push, and unbind also deregisters with flag 0. Update
 * refetches info through infoCallback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.api.Api;

public final class MainBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zallenor.shop.user.signout")) {
            activity.finish();
        } else if (intent.getAction().equals("com.zallenor.shop.takeout.pushonbind")) {
            // The ids are kept on the activity so that a later unbind or logout sends the same
            // pair with flag 0.
            activity.pushUserId = intent.getStringExtra("intent.zallenor.shop.push.userid");
            activity.pushChannelId = intent.getStringExtra("intent.zallenor.shop.push.channelid");
            
            // No callback is passed, so nothing here reacts to the bind result.
            Api api = new Api(null, activity.mApp);
            api.bind_push(activity.pushUserId,
                    activity.pushChannelId, 1);
        } else if (intent.getAction().equals("com.zallenor.shop.bindpush")) {
            MainActivity.startPushFor(activity);
        } else if (intent.getAction().equals("com.zallenor.shop.unbindpush")) {
            MainActivity.stopPush(activity);
            Api api = new Api(null, activity.mApp);
            api.bind_push(activity.pushUserId,
                    activity.pushChannelId, 0);
        } else if (intent.getAction().equals("com.zallenor.shop.update")) {
            Api api = new Api(activity.infoCallback, activity.mApp);
            api.get_Info();
        }
    }
}
