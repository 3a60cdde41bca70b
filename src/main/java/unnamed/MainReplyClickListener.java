/*
 * Click handler that picks between two reply list screens by user type and passes no extras;
 * MainReplyButtonClickListener has the same branching.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.reply.OtherReplyListActivity;
import com.zallenor.shop.reply.ReplyListActivity;

public final class MainReplyClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainReplyClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Only "3", "301" or "302" reach ReplyListActivity. For example, "30" or null falls
        // through to OtherReplyListActivity.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            intent.setClass(activity.mContext, ReplyListActivity.class);
        } else {
            intent.setClass(activity.mContext, OtherReplyListActivity.class);
        }
        activity.startActivity(intent);
    }
}
