/*
 * Handles the push service's bind result and rebroadcasts the user id and channel id under this
 * app's own action and extra keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;

/**
 * Receives the push service's binding and hands the ids on to MainActivity by the
 * com.zallenor.shop.takeout.pushonbind broadcast, which binds them on the server.
 */
public final class PushBindReceiver extends PushMessageReceiver {
    @Override
    public final void onBind(Context context, int errorCode, String appid, String userId,
            String channelId, String requestId) {
        // A non-zero errorCode is a failed bind and sends nothing; appid and requestId are never
        // forwarded.
        if (errorCode == 0) {
            Intent intent = new Intent("com.zallenor.shop.takeout.pushonbind");
            intent.putExtra("intent.zallenor.shop.push.userid", userId);
            intent.putExtra("intent.zallenor.shop.push.channelid", channelId);
            context.sendBroadcast(intent);
        }
    }
}
