/*
 * Handles every tap on the activity's numeric keypad and on its three code fields, keeping each
 * field's text mirrored in the matching StringBuilder buffer on the activity. Digit keys insert at
 * the cursor of the focused field. The delete key edits the buffer and writes it back, and the
 * clear key empties all three fields. The submit key joins the buffers into activity.code and
 * sends it for validation, with the reply going to activity.callBack. A field takes input only
 * while focused: CodeInputTextWatcher removes focusability at four characters, and tapping the
 * field restores it here.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.code.CodeViewActivity;

public final class CodeKeypadClickListener implements View.OnClickListener {
   /**
    * Activity whose code fields, buffers, shopType, code, mApp and callBack this listener reads
    * and writes directly.
    */
   final CodeViewActivity activity;

   public CodeKeypadClickListener(CodeViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Dispatches on the clicked view's id, and ids not listed reach default and do nothing.
      // Digits are not in key order: keyButton2 is 1, 3 is 4, 4 is 7, 5 is 0, 6 is 2, 7 is 5, 8 is
      // 8, 10 is 3, 11 is 6 and 12 is 9, while 1 submits, 9 clears and 13 deletes.
      switch(view.getId()) {
      // Tapping a code field makes it focusable again, in touch mode too, and focuses it. This
      // undoes the lock set when the field reached four characters, so digits can again be typed
      // or deleted there.
      case R.id.fist_code_edit:
         this.activity.firstCodeEdit.setFocusableInTouchMode(true);
         this.activity.firstCodeEdit.setFocusable(true);
         this.activity.firstCodeEdit.requestFocus();
         break;
      // Same focus restore for the second code field.
      case R.id.second_code_edit:
         this.activity.secondCodeEdit.setFocusableInTouchMode(true);
         this.activity.secondCodeEdit.setFocusable(true);
         this.activity.secondCodeEdit.requestFocus();
         break;
      // Same focus restore for the third code field.
      case R.id.third_code_edit:
         this.activity.thirdCodeEdit.setFocusableInTouchMode(true);
         this.activity.thirdCodeEdit.setFocusable(true);
         this.activity.thirdCodeEdit.requestFocus();
         break;
      // Submit key: assembles the code and sends it to the server for validation.
      case R.id.keyButton1:
         // Joins the three buffers in field order; for example, buffers 1234, 5678 and an empty
         // one give 12345678.
         this.activity.code = this.activity.firstCodeBuffer.toString() + this.activity.secondCodeBuffer.toString() + this.activity.thirdCodeBuffer.toString();
         // Codes shorter than 8 characters are rejected locally with a prompt and no request is
         // made. Codes of 8 or more characters go on.
         if(this.activity.code.length() < 8) {
            this.activity.showMessage("请输入8位消费码！");
            break;
         } else {
            // The validation callback hides this loading layout again, on both success and
            // failure.
            this.activity.showLoadingLayout("正在验证，请稍候...");
            // shopType 3, 301 or 302 validates with mode 1, while null or any other value uses
            // mode 2. Both branches return, so control never falls into the next case.
            if(this.activity.shopType == null || (!this.activity.shopType.equals("3") && !this.activity.shopType.equals("301") && !this.activity.shopType.equals("302"))) {
               (new Api(this.activity.callBack, this.activity.mApp)).validateCode(this.activity.code, 2);
               return;
            }

            (new Api(this.activity.callBack, this.activity.mApp)).validateCode(this.activity.code, 1);
            return;
         }
      // Digit key for 1. Only one field receives the digit: the first focused one in first,
      // second, third order. If no field is focused, the key does nothing.
      case R.id.keyButton2:
         if(this.activity.firstCodeEdit.isFocused()) {
            // Reads the cursor position, so a digit is inserted mid-field when the user has moved
            // the cursor.
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            // Editing the Editable in place runs any TextWatcher on the field, so reaching four
            // characters can make the field non-focusable during this call.
            this.activity.firstCodeEdit.getText().insert(selectionStart, "1");
            // Text is read back after the insert so the buffer gets the new digit. The buffer is
            // rebuilt from the whole field rather than appended to, which keeps it equal to the
            // field text that the delete key relies on.
            String text = this.activity.firstCodeEdit.getText().toString();
            // A fresh builder replaces the old one, so the activity's buffer reference changes on
            // every keystroke.
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         // The second field gets the digit only when the first field is not focused.
         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "1");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         // The third field is tried last.
         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "1");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         // No field is focused: nothing is inserted and no buffer changes.
         break;
      // Digit key for 4, with the same focused-field routing and buffer resync as the key for 1.
      case R.id.keyButton3:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "4");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "4");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "4");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 7, routed and resynced the same way.
      case R.id.keyButton4:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "7");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "7");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "7");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 0. It is inserted as a character, so leading zeros stay part of the code.
      case R.id.keyButton5:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "0");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "0");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "0");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 2.
      case R.id.keyButton6:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "2");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "2");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "2");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 5.
      case R.id.keyButton7:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "5");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "5");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "5");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 8.
      case R.id.keyButton8:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "8");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "8");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "8");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Clear key: empties every buffer and field, then focuses the first field so entry restarts
      // from the beginning.
      case R.id.keyButton9:
         this.activity.firstCodeBuffer = new StringBuilder();
         this.activity.secondCodeBuffer = new StringBuilder();
         this.activity.thirdCodeBuffer = new StringBuilder();
         // Setting empty text runs any watcher with length 0, which changes no focus.
         this.activity.firstCodeEdit.setText("");
         this.activity.secondCodeEdit.setText("");
         this.activity.thirdCodeEdit.setText("");
         // The first field is made focusable before requestFocus because a full field may have
         // been locked and would otherwise refuse focus.
         this.activity.firstCodeEdit.setFocusableInTouchMode(true);
         this.activity.firstCodeEdit.setFocusable(true);
         this.activity.firstCodeEdit.requestFocus();
         // The other two fields are only made focusable in touch mode and are not focused. A tap
         // on either one gives it full focus through its own case.
         this.activity.secondCodeEdit.setFocusableInTouchMode(true);
         this.activity.thirdCodeEdit.setFocusableInTouchMode(true);
         return;
      // Digit key for 3.
      case R.id.keyButton10:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "3");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "3");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "3");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 6.
      case R.id.keyButton11:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "6");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "6");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "6");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Digit key for 9.
      case R.id.keyButton12:
         if(this.activity.firstCodeEdit.isFocused()) {
            int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
            this.activity.firstCodeEdit.getText().insert(selectionStart, "9");
            String text = this.activity.firstCodeEdit.getText().toString();
            this.activity.firstCodeBuffer = new StringBuilder();
            this.activity.firstCodeBuffer.append(text);
            return;
         }

         if(this.activity.secondCodeEdit.isFocused()) {
            int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
            this.activity.secondCodeEdit.getText().insert(selectionStart, "9");
            String text = this.activity.secondCodeEdit.getText().toString();
            this.activity.secondCodeBuffer = new StringBuilder();
            this.activity.secondCodeBuffer.append(text);
            return;
         }

         if(this.activity.thirdCodeEdit.isFocused()) {
            int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
            this.activity.thirdCodeEdit.getText().insert(selectionStart, "9");
            String text = this.activity.thirdCodeEdit.getText().toString();
            this.activity.thirdCodeBuffer = new StringBuilder();
            this.activity.thirdCodeBuffer.append(text);
            return;
         }
         break;
      // Delete key: removes the character before the cursor in the focused field, checked in
      // first, second, third order.
      case R.id.keyButton13:
         if(this.activity.firstCodeEdit.isFocused()) {
            // An empty buffer, or a cursor at position 0, leaves the field as it is.
            if(this.activity.firstCodeBuffer.length() > 0) {
               int selectionStart = this.activity.firstCodeEdit.getSelectionStart();
               if(selectionStart > 0) {
                  // Example: buffer 1234 with the cursor at 4 gives newSelection 3. Then
                  // replace(3, 4, "") edits the buffer in place to 123, which becomes the field
                  // text.
                  int newSelection = selectionStart - 1;
                  // The buffer itself is changed and then shown, so no re-read of the field is
                  // needed. This depends on the buffer already matching the field text.
                  this.activity.firstCodeEdit.setText(this.activity.firstCodeBuffer.replace(newSelection, selectionStart, ""));
                  // setText moves the cursor, so it is put back at the deletion point.
                  this.activity.firstCodeEdit.setSelection(newSelection);
                  return;
               }
            }
         } else {
            // The second field is checked only when the first field is not focused.
            if(this.activity.secondCodeEdit.isFocused()) {
               if(this.activity.secondCodeBuffer.length() > 0) {
                  int selectionStart = this.activity.secondCodeEdit.getSelectionStart();
                  if(selectionStart > 0) {
                     int newSelection = selectionStart - 1;
                     this.activity.secondCodeEdit.setText(this.activity.secondCodeBuffer.replace(newSelection, selectionStart, ""));
                     this.activity.secondCodeEdit.setSelection(newSelection);
                     return;
                  }
               }
               break;
            }

            // Third field: the same deletion runs when it is focused and its buffer holds text.
            if(this.activity.thirdCodeEdit.isFocused() && this.activity.thirdCodeBuffer.length() > 0) {
               int selectionStart = this.activity.thirdCodeEdit.getSelectionStart();
               if(selectionStart > 0) {
                  int newSelection = selectionStart - 1;
                  this.activity.thirdCodeEdit.setText(this.activity.thirdCodeBuffer.replace(newSelection, selectionStart, ""));
                  this.activity.thirdCodeEdit.setSelection(newSelection);
                  return;
               }
            }
         }
      // Unlisted ids, and delete cases that removed nothing, end here without effect.
      default:
         return;
      }
   }
}
