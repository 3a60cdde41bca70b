/*
 * Click handler for the second of two text tabs: it colours secondTab blue and firstTab gray and
 * shows only the second indicator.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.code.CodeListActivity;

public final class CodeListTypeTwoClickListener implements View.OnClickListener {
    final CodeListActivity activity;

    public CodeListTypeTwoClickListener(CodeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.blue_text));
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.gray_third_text));
        activity.firstIndicator.setVisibility(View.GONE);
        activity.secondIndicator.setVisibility(View.VISIBLE);
        // It filters by 302, the same type the select-two handler passes, so both tab styles
        // filter the list the same way.
        activity.codeList.Bytype(302);
    }
}
