package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.mslibs.api.CallBack;
import com.zallenor.shop.code.CodeViewActivity;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.type.Code;

/**
 * Handles the answer to a consumption-code check started from CodeViewActivity and opens the
 * matching order screen.
 */
public final class CodeValidateCallBack extends CallBack {
   final CodeViewActivity activity;

   public CodeValidateCallBack(CodeViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(String message) {
      super.onFailure(message);
      this.activity.dismissLoadingLayout();
      this.activity.showDialog("", message);
      // Cleared so the next submit rebuilds the code from the three input buffers.
      this.activity.code = "";
   }

   @Override
   public final void onSuccess(String response) {
      Gson gson = new Gson();

      try {
         Code code = gson.fromJson(response, Code.class);
         if(code != null) {
            Intent intent;
            // Type 301 opens the food order screen with type 1, 302 the takeaway screen, and every
            // other type the general order screen.
            if(code.type == 301) {
               intent = new Intent();
               intent.putExtra("order_sn", code.order_sn);
               intent.putExtra("type", 1);
               intent.setClass(this.activity.mContext, FoodOrderViewActivity.class);
               this.activity.startActivity(intent);
            } else if(code.type == 302) {
               // The confirmation message appears only when an order number came back, but the
               // takeaway screen opens either way.
               if(code.order_sn != null) {
                  this.activity.showMessage("验证成功,请用户确认外卖已送到");
               }

               intent = new Intent();
               intent.putExtra("order_sn", code.order_sn);
               intent.setClass(this.activity.mContext, TakeOrderViewActivity.class);
               this.activity.startActivity(intent);
            } else {
               intent = new Intent();
               intent.putExtra("order_sn", code.order_sn);
               intent.setClass(this.activity.mContext, OrderOtherViewActivity.class);
               this.activity.startActivity(intent);
            }
         }
      } catch (Exception e) {
         this.activity.showMessage("数据解析失败");
      }

      // Runs on every success path, including a null parse result or a reported exception.
      this.activity.dismissLoadingLayout();
      this.activity.code = "";
   }
}
