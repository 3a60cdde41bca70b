/*
 * Highlights the second tab of OtherReplyListActivity and reloads its comment list with filter 2.
 * The stored userType is kept, so only the second Bytype argument changes.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.OtherReplyListActivity;

public final class OtherReplyTab2Click implements View.OnClickListener {
    final OtherReplyListActivity activity;

    public OtherReplyTab2Click(OtherReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setBtn(activity.secondTab, activity.secondTabIndicator);
        activity.commentList.Bytype(activity.userType, 2);
    }
}
