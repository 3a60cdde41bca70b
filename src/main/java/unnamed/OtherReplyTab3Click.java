/*
 * Highlights the third tab of OtherReplyListActivity and reloads its comment list with filter 3.
 * The stored userType is kept, so only the second Bytype argument changes.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.OtherReplyListActivity;

public final class OtherReplyTab3Click implements View.OnClickListener {
    final OtherReplyListActivity activity;

    public OtherReplyTab3Click(OtherReplyListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.setBtn(activity.thirdTab, activity.thirdTabIndicator);
        activity.commentList.Bytype(activity.userType, 3);
    }
}
