/*
 * Click handler that opens the reply list for the user type: ReplyListActivity for types 3, 301
 * and 302, and OtherReplyListActivity for everything else.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.MainActivity;
import com.zallenor.shop.reply.OtherReplyListActivity;
import com.zallenor.shop.reply.ReplyListActivity;

public final class MainReplyButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainReplyButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // The null check guards the string comparisons, so a null or unlisted type goes to
        // OtherReplyListActivity and does not throw.
        if (activity.userType != null && (activity.userType.equals("3") || activity.userType.equals("301") || activity.userType.equals("302"))) {
            intent.setClass(activity.mContext, ReplyListActivity.class);
        } else {
            intent.setClass(activity.mContext, OtherReplyListActivity.class);
        }
        activity.startActivity(intent);
    }
}
