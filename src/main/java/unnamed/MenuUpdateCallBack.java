/*
 * Handles replies to dish update requests. On success it shows a message chosen by the list's
 * sortType and reloads the list; on failure it shows the error and hides loading.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.widget.FLActivity;

public final class MenuUpdateCallBack extends CallBack {
   final MenuList list;

   public MenuUpdateCallBack(MenuList list) {
      this.list = list;
   }

   @Override
   public final void onFailure(String message) {
      this.list.showMessage(message);
      ((FLActivity)this.list.mActivity).dismissLoadingLayout();
   }

   @Override
   public final void onSuccess(String response) {
      // sortType 2 means off shelf, 1 means on shelf and 3 means delete. Any other value shows a
      // generic success message.
      if(this.list.sortType == 2) {
         this.list.showMessage("菜品下架成功");
      } else if(this.list.sortType == 1) {
         this.list.showMessage("菜品上架成功");
      } else if(this.list.sortType == 3) {
         this.list.showMessage("菜品删除成功");
      } else {
         this.list.showMessage("菜品操作成功");
      }

      // The list reloads after every success, while a failure leaves the rows unchanged.
      this.list.refresh();
   }
}
