/*
 * Receives the code-list reply and parses it with Gson. It then reloads or extends the list's
 * data, sets its paging flags and hides the loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mslibs.api.CallBack;
import com.zallenor.shop.list.CodeList;
import com.zallenor.shop.type.CodeType;
import com.zallenor.shop.widget.FLActivity;

import java.util.ArrayList;

public final class CodeListCallBack extends CallBack {
   final CodeList list;

   public CodeListCallBack(CodeList list) {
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
      ArrayList<CodeType.Code> items = null;

      try {
         CodeType codeType = gson.fromJson(response, CodeType.class);
         if(codeType != null) {
            items = codeType.items;
         } else {
            items = null;
         }
      } catch (JsonSyntaxException e) {
         e.printStackTrace();
         this.list.showMessage("数据解析失败");
      }

      // actionType 1 and 2 clear both lists and fall into 3, which appends the items plus a
      // trailing "bottom" entry. Other values only update paging.
      switch(this.list.actionType) {
      case 1:
      case 2:
         this.list.mLVIsList.clear();
         this.list.mDataList.clear();
      case 3:
         if(items != null) {
            this.list.mDataList.addAll(items);
            if(items.size() < 10 && items.size() >= 0) {
               this.list.isLastPage = true;
            }

            this.list.mDataList.add("bottom");
         }
      default:
         // A reply with at least mPerpage items turns paging on and resets the last-page flag set
         // above.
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
