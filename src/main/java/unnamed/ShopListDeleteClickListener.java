/*
 * Requests product setting code 3 for this product's id through an Api bound to
 * list.productCallBack. It records 3 in list.listMode, which selects the deletion message when the
 * reply succeeds.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.type.ShopType;

public final class ShopListDeleteClickListener implements View.OnClickListener
{
    final ShopList list;

    public ShopListDeleteClickListener(ShopList list, final ShopType.shop shop)
    {
        this.list = list;
        this.shop = shop;
    }

    private final ShopType.shop shop;

    @Override
    public void onClick(View view)
    {
        new Api(list.productCallBack, ShopList.getApp(list)).updateProductSetting(shop.id, 3);
        list.listMode = 3;
    }
}
