/*
 * Click handler that closes the code list screen by finishing the activity it was built with, and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.code.CodeListActivity;

public final class CodeListCloseClickListener implements View.OnClickListener {
    final CodeListActivity activity;

    public CodeListCloseClickListener(CodeListActivity activity) {
        this.activity = activity;
    }
    
    @Override 
    public final void onClick(View view) {
        activity.finish();
    }
}
