/*
 * Receives the comment-list reply and stores the parsed Comment on the list. It hands the
 * statistics to the list, then reloads or extends the rows and updates paging before hiding the
 * loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.list.CommentList;
import com.zallenor.shop.type.Comment;
import com.zallenor.shop.widget.FLActivity;

import java.util.ArrayList;

public final class CommentListCallBack extends CallBack {
   final CommentList list;

   public CommentListCallBack(CommentList list) {
      this.list = list;
   }

   @Override
   public final void onFailure(String message) {
      this.list.showMessage(message);
      ((FLActivity)this.list.mActivity).dismissLoadingLayout();
   }

   @Override
   public final void onSuccess(String response) {
      Gson gson = new Gson();
      ArrayList<Comment.Comments> items = null;

      try {
         // The statistics go to setComment before the items are used. If fromJson throws,
         // list.comment keeps its earlier value and items stays null.
         this.list.comment = gson.fromJson(response, Comment.class);
         if(this.list.comment != null) {
            this.list.setComment(this.list.comment.statistics);
            items = this.list.comment.items;
         } else {
            items = null;
         }
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
         this.list.showMessage("数据解析失败");
      }

      // Refresh types 1 and 2 empty both lists and then fall through to the append of type 3. The
      // append adds the comments followed by a "bottom" entry.
      switch(this.list.actionType) {
      case 1:
      case 2:
         this.list.mLVIsList.clear();
         this.list.mDataList.clear();
      case 3:
         if(items != null) {
            this.list.mDataList.addAll(items);
            // A batch under 10 comments marks the last page, for example 4 comments. The check
            // below can still clear that flag.
            if(items.size() < 10 && items.size() >= 0) {
               this.list.isLastPage = true;
            }

            this.list.mDataList.add("bottom");
         }
      default:
         // Paging stays open only when the batch fills mPerpage. This includes the null-items
         // case, which closes it.
         if(items != null && items.size() >= this.list.mPerpage) {
            this.list.setMorePage(true);
            this.list.isLastPage = false;
         } else {
            this.list.setMorePage(false);
         }

         this.list.setFinish();
         ((FLActivity)this.list.mActivity).dismissLoadingLayout();
      }
   }
}
