/*
 * Switches ReplyListActivity to page 1 through selected states: rightTab is marked selected and
 * leftTab is cleared.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplySelect1Click implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplySelect1Click(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.rightTab.setSelected(true);
        activity.leftTab.setSelected(false);
        activity.setBtn(activity.firstFilterButton, activity.firstFilterIndicator);
        // The filter highlight always returns to the first button, but Bytype(301, 1) runs only
        // when page was not already 1. page is updated afterwards.
        if (activity.page != 1) {
            activity.commentList.Bytype(301, 1);
            activity.page = 1;
        }
    }
}
