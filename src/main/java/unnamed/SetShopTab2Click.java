/*
 * Selects the right tab of SetShopListActivity. rightButton gets set_tab_text_selected, leftButton
 * gets tab_text_plain, and rightView is shown while leftView is hidden.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.shop.SetShopListActivity;

public final class SetShopTab2Click implements View.OnClickListener {
    final SetShopListActivity activity;

    public SetShopTab2Click(SetShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.rightButton.setTextColor(activity.getResources().getColor(R.color.set_tab_text_selected));
        activity.leftButton.setTextColor(activity.getResources().getColor(R.color.tab_text_plain));
        activity.leftView.setVisibility(View.GONE);
        activity.rightView.setVisibility(View.VISIBLE);
        // Shop type 2 loads only when page was some other value. A repeat tap restyles the tab but
        // does not refetch. page is set after Bytype, so it records the type that was requested.
        if (activity.page != 2) {
            activity.shopList.Bytype(2);
            activity.page = 2;
        }
    }
}
