/*
 * Reloads the comment list of an OtherReplyListActivity when the reply broadcast arrives, the
 * broadcast that ReplySubmitCallBack sends after a reply succeeds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallenor.shop.reply.OtherReplyListActivity;

public final class OtherReplyReceiver extends BroadcastReceiver {
    final OtherReplyListActivity activity;

    public OtherReplyReceiver(OtherReplyListActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zallenor.shop.shop.reply")) {
            // Missing extras fall back to type 1 and status 0. Both values are stored on the
            // activity first, and Bytype then reads them back from there.
            activity.userType = intent.getIntExtra("type", 1);
            activity.total = intent.getIntExtra("status", 0);
            activity.commentList.Bytype(activity.userType, activity.total);
        }
    }
}
