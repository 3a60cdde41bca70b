/*
 * Inherits ShopSortLoadCallBack's final handlers unchanged and only adds a separate type name.
 */
package unnamed;

import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * No request reports here: the screen has no detail request.
 */
public final class ShopSortDetailCallBack extends ShopSortLoadCallBack {

    public ShopSortDetailCallBack(ShopSortAcivity activity) {
        super(activity);
    }
}
