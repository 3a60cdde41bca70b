/*
 * Selects the first of two tabs on the shop-list screen. It gives the first button's text the
 * highlight color, resets the second button to the plain color, and shows only the first content
 * view. ShopListSecondTabClickListener does the mirror image, so both listeners must change the
 * same four views.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.ShopListActivity;

public final class ShopListFirstTabClickListener implements View.OnClickListener
{
    final ShopListActivity	shopListActivity;

    public ShopListFirstTabClickListener(ShopListActivity shoplistactivity)
    {
        shopListActivity = shoplistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        shopListActivity.firstButton.setTextColor(shopListActivity.getResources().getColor(R.color.bule_free));
        shopListActivity.secondButton.setTextColor(shopListActivity.getResources().getColor(R.color.blank));
        // The hidden view is GONE, so it takes no space.
        shopListActivity.firstView.setVisibility(View.VISIBLE);
        shopListActivity.secondView.setVisibility(View.GONE);
    }
}
