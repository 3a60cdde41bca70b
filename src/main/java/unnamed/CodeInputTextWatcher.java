/*
 * Watches a code field's text and, once it holds exactly 4 characters, makes whichever of the
 * activity's three code fields has focus non-focusable, so keypad digits stop going into it. Only
 * the first focused field is changed, checked in first, second, third order.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zallenor.shop.code.CodeViewActivity;

public final class CodeInputTextWatcher implements TextWatcher {
   final CodeViewActivity activity;

   public CodeInputTextWatcher(CodeViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // A length other than 4, including 5 or more, leaves focus untouched.
      if(editable.toString().length() == 4) {
         if(this.activity.firstCodeEdit.isFocused()) {
            this.activity.firstCodeEdit.setFocusable(false);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            this.activity.secondCodeEdit.setFocusable(false);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            this.activity.thirdCodeEdit.setFocusable(false);
            return;
         }
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
