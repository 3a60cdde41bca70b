/*
 * On click, sends a food setting update with code 3 for the shop's f_id through an Api bound to
 * list.updateCallBack, then stores 3 in list.sortType.
 */
package unnamed;

import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.type.ShopType;

public final class MenuFoodSettingClickListener implements View.OnClickListener
{
    final MenuList list;
    public MenuFoodSettingClickListener(MenuList list,final ShopType.shop shop)
    {
        this.list = list;
        this.shop = shop;
    }
    private final ShopType.shop shop;

    @Override
    public void onClick(View view)
    {
        new Api(list.updateCallBack, MenuList.getApp(list)).updateFoodSetting(shop.f_id, 3);
        list.sortType = 3;
    }
}
