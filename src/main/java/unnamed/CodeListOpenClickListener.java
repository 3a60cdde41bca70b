package unnamed;

import android.content.Intent;
import android.view.View;

import com.zallenor.shop.code.CodeListActivity;
import com.zallenor.shop.code.CodeViewActivity;
import com.zallenor.shop.code.OtherCodeListActivity;

/**
 * Opens the code list that matches the shop type.
 */
public final class CodeListOpenClickListener implements View.OnClickListener {
   final CodeViewActivity activity;

   public CodeListOpenClickListener(CodeViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent();
      // Types "3", "301" and "302" get CodeListActivity. Any other type, including null, gets
      // OtherCodeListActivity.
      if(this.activity.shopType == null || (!this.activity.shopType.equals("3") && !this.activity.shopType.equals("301") && !this.activity.shopType.equals("302"))) {
         intent.setClass(this.activity.mContext, OtherCodeListActivity.class);
      } else {
         intent.setClass(this.activity.mContext, CodeListActivity.class);
      }

      this.activity.startActivity(intent);
   }
}
