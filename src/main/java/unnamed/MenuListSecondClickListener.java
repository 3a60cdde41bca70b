/*
 * Sets the second tab's button to the selected colour and the first to the plain one, and shows
 * only the second view, by writing to MenuListActivity's public fields.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.MenuListActivity;

/**
 * Mirror of the first-tab listener: selects the second tab.
 */
public final class MenuListSecondClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    public MenuListSecondClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.bule_free));
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.blank));
        activity.firstView.setVisibility(View.GONE);
        // It runs again on every click, even on the tab already selected.
        activity.secondView.setVisibility(View.VISIBLE);
    }
}
