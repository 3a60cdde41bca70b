/*
 * Click handler that marks unvalidatedTab selected and validatedTab not, then reloads the
 * activity's code list with type 302, the mirror of the type-301 handler.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.code.CodeListActivity;

public final class CodeListSelectTwoClickListener implements View.OnClickListener {
    final CodeListActivity activity;

    public CodeListSelectTwoClickListener(CodeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.validatedTab.setSelected(false);
        activity.unvalidatedTab.setSelected(true);
        activity.codeList.Bytype(302);
    }
}
