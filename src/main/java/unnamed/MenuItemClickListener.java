/*
 * Click handler bound to a MenuList that reads the clicked view's tag as an Integer position.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.list.MenuList;

public final class MenuItemClickListener implements View.OnClickListener {
   final MenuList list;

   public MenuItemClickListener(MenuList list) {
      this.list = list;
   }

   @Override
   public final void onClick(View view) {
      int position = ((Integer)view.getTag()).intValue();
   }
}
