/*
 * Click handler that marks validatedTab selected and unvalidatedTab not, then reloads the
 * activity's code list with type 301, the mirror of the type-302 handler.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.code.CodeListActivity;

public final class CodeListSelectOneClickListener implements View.OnClickListener {
    final CodeListActivity activity;

    public CodeListSelectOneClickListener(CodeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.validatedTab.setSelected(true);
        activity.unvalidatedTab.setSelected(false);
        activity.codeList.Bytype(301);
    }
}
