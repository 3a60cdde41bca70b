/*
 * Click handler bound to a CommentList that reads the clicked view's tag as an Integer position; a
 * missing tag fails when unboxed.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.CommentList;

public final class CommentListItemClickListener implements View.OnClickListener {
   final CommentList list;

   public CommentListItemClickListener(CommentList list) {
      this.list = list;
   }

   @Override
   public final void onClick(View view) {
      int position = ((Integer)view.getTag()).intValue();
   }
}
