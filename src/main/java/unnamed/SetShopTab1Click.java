/*
 * Selects the left tab of SetShopListActivity. leftButton gets set_tab_text_selected, rightButton
 * gets tab_text_plain, and leftView is shown while rightView is hidden.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.shop.SetShopListActivity;

public final class SetShopTab1Click implements View.OnClickListener {
    final SetShopListActivity activity;

    public SetShopTab1Click(SetShopListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.leftButton.setTextColor(activity.getResources().getColor(R.color.set_tab_text_selected));
        activity.rightButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.leftView.setVisibility(View.VISIBLE);
        activity.rightView.setVisibility(View.GONE);
        // Shop type 1 loads only when page was some other value. A repeat tap restyles the tab but
        // does not refetch. page is set after Bytype, so it records the type that was requested.
        if (activity.page != 1) {
            activity.shopList.Bytype(1);
            activity.page = 1;
        }
    }
}
