/*
 * On a click, colours the first tab button in the selected colour and the second in the plain
 * colour, and swaps the two views through MenuListActivity's public fields.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.MenuListActivity;

/**
 * Selects the first tab: highlights its button and shows its view.
 */
public final class MenuListFirstClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    public MenuListFirstClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.firstButton.setTextColor(activity.getResources().getColor(R.color.bule_free));
        activity.secondButton.setTextColor(activity.getResources().getColor(R.color.blank));
        activity.firstView.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        activity.secondView.setVisibility(View.GONE);
    }
}
