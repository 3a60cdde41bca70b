/*
 * Opens ReplyViewActivity for the one comment this listener was created with, passing its id and
 * the list's reserve values as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.list.CommentList;
import com.zallenor.shop.reply.ReplyViewActivity;
import com.zallenor.shop.type.Comment;

public final class CommentReplyClickListener implements View.OnClickListener {
   final CommentList list;
   private final Comment.Comments comment;

   public CommentReplyClickListener(CommentList list, Comment.Comments comment) {
      this.list = list;
      this.comment = comment;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.list.mActivity, ReplyViewActivity.class);
      intent.putExtra("id", this.comment.id);
      // The list's reserveId goes under the "type" key and reserveType under the "status" key.
      intent.putExtra("type", this.list.reserveId);
      intent.putExtra("status", this.list.reserveType);
      this.list.mActivity.startActivity(intent);
   }
}
