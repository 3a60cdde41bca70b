/*
 * Puts a dish on the shelf: sends updateFoodSetting with mode 1 for this dish's f_id, and the
 * reply goes to the list's updateCallBack.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.type.ShopType;

public final class MenuOnShelfClickListener implements View.OnClickListener {
   final MenuList list;
   private final ShopType.shop shop;

   public MenuOnShelfClickListener(MenuList list, ShopType.shop shop) {
      this.list = list;
      this.shop = shop;
   }

   @Override
   public final void onClick(View view) {
      String foodId = this.shop.f_id;
      (new Api(this.list.updateCallBack, MenuList.getApp(this.list))).updateFoodSetting(foodId, 1);
      // MenuUpdateCallBack reads this value to choose the on-shelf success message.
      this.list.sortType = 1;
   }
}
