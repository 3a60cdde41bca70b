/*
 * Shows a shop-item settings screen with two tabs over a pull-to-refresh list, built the same way
 * as the menu screen. The layout is set, linkUiVar finds the views, bindListener gives each tab
 * button a click handler that holds this activity, and ensureUi sets the title and wraps the list
 * view in a ShopList.
 */
package com.zallenor.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SetShopTab1Click;
import unnamed.SetShopTab2Click;

public class SetShopListActivity extends NavbarActivity {
    public Button leftButton;
    public Button rightButton;
    public View leftView;
    public View rightView;
    PullToRefreshListView listView;
    public ShopList shopList;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_shop_set_layout);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        // These are the set_menu_ ids, so shop_shop_set_layout must declare the same ids;
        // otherwise the lookups return null and bindListener throws a NullPointerException.
        leftButton = (Button) findViewById(R.id.set_menu_tab_1);
        rightButton = (Button) findViewById(R.id.set_menu_tab_2);
        leftView = (View) findViewById(R.id.set_menu_view_1);
        rightView = (View) findViewById(R.id.set_menu_view_2);
        listView = (PullToRefreshListView) findViewById(R.id.pull_list_view);
    }

    @Override
    public void bindListener() {
        leftButton.setOnClickListener(new SetShopTab1Click(this));
        rightButton.setOnClickListener(new SetShopTab2Click(this));
    }

    @Override
    public void ensureUi(){
        setNavbarTitleText("商品设置");
        shopList = new ShopList(listView, mActivity, 1);
    }
}
