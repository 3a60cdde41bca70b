/*
 * Validates and sends a reply typed into ReplyViewActivity through Api.shopReply, using replyId
 * and activity.callBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.reply.ReplyViewActivity;

public final class ReplySubmitClick implements View.OnClickListener {
    final ReplyViewActivity activity;

    public ReplySubmitClick(ReplyViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.replyInput.getText().toString().trim();
        // The input is trimmed first, so whitespace such as "   " counts as empty and only shows a
        // prompt. No request is sent.
        if (TextUtils.isEmpty(content)) {
            activity.showMessage("请填写回复内容！");

        } else {
            activity.hideSoftInput(activity.replyInput);
            Api api = new Api(activity.callBack, activity.mApp);
            api.shopReply(activity.replyId, content);
            // The right button stays disabled until a callback enables it again, as
            // ReplySubmitCallBack does on both success and failure. This keeps it unusable while
            // the request is pending.
            activity.getRight().setEnabled(false);
        }
    }
}
