/*
 * Switches ReplyListActivity to page 2 through selected states: leftTab is marked selected and
 * rightTab is cleared.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplySelect2Click implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplySelect2Click(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.rightTab.setSelected(false);
        activity.leftTab.setSelected(true);
        activity.setBtn(activity.firstFilterButton, activity.firstFilterIndicator);
        // The filter highlight always returns to the first button, but Bytype(302, 1) runs only
        // when page was not already 2. page is updated afterwards.
        if (activity.page != 2) {
            activity.commentList.Bytype(302, 1);
            activity.page = 2;
        }
    }
}
