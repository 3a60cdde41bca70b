/*
 * Handles the outcome of the shop reply request from ReplyViewActivity. On success it re-enables
 * the right title button, shows a success message, and broadcasts the reply action carrying the
 * activity's type and status, which the reply list receivers use to reload. It then closes the
 * view. The result string is not read.
 */
package unnamed;

import android.content.Intent;

import com.mslibs.api.CallBack;
import com.zallenor.shop.reply.ReplyViewActivity;

public final class ReplySubmitCallBack extends CallBack {
    final ReplyViewActivity activity;

    public ReplySubmitCallBack(ReplyViewActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onSuccess(String result) {
        activity.getRight().setEnabled(true);
        activity.showMessage("评论回复成功");
        Intent intent = new Intent("com.zallenor.shop.shop.reply");
        intent.putExtra("type", activity.type);
        intent.putExtra("status", activity.status);
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override
    public final void onFailure(String message) {
        // On failure the base handling runs first, then the message is shown and the right button
        // is enabled again, so the user can retry after ReplySubmitClick disabled it.
        super.onFailure(message);
        activity.showMessage(message);
        activity.getRight().setEnabled(true);
    }
}
