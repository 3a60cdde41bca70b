/*
 * Receives the dish-list reply and parses it into ShopType items. It then refills or extends the
 * MenuList data, sets the paging flags and hides the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.type.ShopType;
import com.zallenor.shop.widget.FLActivity;

import java.util.ArrayList;

public final class MenuListCallBack extends CallBack {
   final MenuList list;

   public MenuListCallBack(MenuList list) {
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
      ArrayList<ShopType.shop> items = null;

      try {
         ShopType shopType = gson.fromJson(response, ShopType.class);
         // An empty reply (null shopType) or a missing items field leaves items null.
         if(shopType != null && shopType.items != null) {
            items = shopType.items;
         } else {
            items = null;
         }
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
         this.list.showMessage("数据解析失败");
      }

      // Types 1 and 2 clear the data and fall into type 3, which appends the dishes and a final
      // "bottom" entry. Any other type goes straight to the paging update.
      switch(this.list.actionType) {
      case 1:
      case 2:
         this.list.mLVIsList.clear();
         this.list.mDataList.clear();
      case 3:
         if(items != null) {
            this.list.mDataList.addAll(items);
            // Fewer than 10 dishes sets isLastPage, for example 6 dishes.
            if(items.size() < 10 && items.size() >= 0) {
               this.list.isLastPage = true;
            }

            this.list.mDataList.add("bottom");
         }
      default:
         // A full page, meaning mPerpage dishes or more, enables loading more and overrides the
         // isLastPage set above.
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
