/*
 * Subclass of ShopSortLoadCallBack that adds no behaviour beyond its inherited handlers.
 */
package unnamed;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: the screen has no list.
 */
public final class ShopSortListCallBack extends ShopSortLoadCallBack {

    public ShopSortListCallBack(ShopSortAcivity activity) {
        super(activity);
    }
}
