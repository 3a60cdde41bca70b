/*
 * Ends the ReplyListActivity it was built with by calling finish when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplyBackClick implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplyBackClick(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
