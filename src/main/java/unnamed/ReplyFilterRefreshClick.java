/*
 * Moves the filter highlight of ReplyListActivity back to the first button and always reloads
 * filter 1 for the current page: type 301 for page 1, and 302 for any other page.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplyFilterRefreshClick implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplyFilterRefreshClick(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setBtn(activity.firstFilterButton, activity.firstFilterIndicator);
        if (activity.page == 1) {
            activity.commentList.Bytype(301, 1);
        } else {
            activity.commentList.Bytype(302, 1);
        }
    }
}
