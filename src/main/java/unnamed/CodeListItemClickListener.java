package unnamed;

import android.view.View;

import com.zallenor.shop.list.CodeList;

/**
 * Reads the row position from the clicked view's tag.
 */
public final class CodeListItemClickListener implements View.OnClickListener {
   final CodeList list;

   public CodeListItemClickListener(CodeList list) {
      this.list = list;
   }

   @Override
   public final void onClick(View view) {
      // The tag must be an Integer; a null tag throws on unboxing.
      int position = ((Integer)view.getTag()).intValue();
   }
}
