/*
 * Highlights the first tab of OtherReplyListActivity and reloads its comment list with filter 1.
 * The stored userType is kept, so only the second Bytype argument changes.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.OtherReplyListActivity;

public final class OtherReplyTab1Click implements View.OnClickListener {
    final OtherReplyListActivity activity;

    public OtherReplyTab1Click(OtherReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setBtn(activity.firstTab, activity.firstTabIndicator);
        activity.commentList.Bytype(activity.userType, 1);
    }
}
