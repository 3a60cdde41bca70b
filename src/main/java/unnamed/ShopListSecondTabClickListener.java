/*
 * Selects the second tab of the shop-list screen, mirroring the first-tab listener. The second
 * button gets the highlight color and the first gets the plain one. Only the second content view
 * is shown, and the first is set to GONE.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.R;
import com.zallenor.shop.user.ShopListActivity;

public final class ShopListSecondTabClickListener implements View.OnClickListener
{
    final ShopListActivity	shopListActivity;

    public ShopListSecondTabClickListener(ShopListActivity shoplistactivity)
    {
        shopListActivity = shoplistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        shopListActivity.secondButton.setTextColor(shopListActivity.getResources().getColor(R.color.bule_free));
        shopListActivity.firstButton.setTextColor(shopListActivity.getResources().getColor(R.color.blank));
        shopListActivity.firstView.setVisibility(View.GONE);
        shopListActivity.secondView.setVisibility(View.VISIBLE);
    }
}
