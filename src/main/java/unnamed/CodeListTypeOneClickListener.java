/*
 * Click handler for the first of two text tabs: it colours firstTab blue and secondTab gray and
 * shows only the first indicator.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.code.CodeListActivity;

public final class CodeListTypeOneClickListener implements View.OnClickListener {
    final CodeListActivity activity;

    public CodeListTypeOneClickListener(CodeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.blue_text));
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.gray_third_text));
        activity.firstIndicator.setVisibility(View.VISIBLE);
        activity.secondIndicator.setVisibility(View.GONE);
        // It filters by 301, the same type the select-one handler passes, so both tab styles
        // filter the list the same way.
        activity.codeList.Bytype(301);
    }
}
