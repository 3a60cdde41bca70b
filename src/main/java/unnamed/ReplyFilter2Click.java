/*
 * Switches ReplyListActivity to its second page. It gives secondTab the selected colour and its
 * underline, greys out firstTab, and moves the filter highlight back to the first button.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.reply.ReplyListActivity;

public final class ReplyFilter2Click implements View.OnClickListener {
    final ReplyListActivity activity;

    public ReplyFilter2Click(ReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.firstTabUnderline.setVisibility(View.GONE);
        activity.secondTabUnderline.setVisibility(View.VISIBLE);
        activity.setBtn(activity.firstFilterButton, activity.firstFilterIndicator);
        // The list reloads only on a real page change, with type 302 and filter 1. A tap on the
        // page already shown restyles the controls but does not refetch. page is updated after the
        // request.
        if (activity.page != 2) {
            activity.commentList.Bytype(302, 1);
            activity.page = 2;
        }
    }
}
