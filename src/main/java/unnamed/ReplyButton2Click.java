/*
 * Highlights the second filter button of ReplyListActivity and reloads the comment list with
 * filter 2 for the page that is shown.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplyButton2Click implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplyButton2Click(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setBtn(activity.secondFilterButton, activity.secondFilterIndicator);
        // Page 1 maps to list type 301 and any other page value to 302. For example, page 2 gives
        // Bytype(302, 2).
        if (activity.page == 1) {
            activity.commentList.Bytype(301, 2);
        } else {
            activity.commentList.Bytype(302, 2);
        }
    }
}
