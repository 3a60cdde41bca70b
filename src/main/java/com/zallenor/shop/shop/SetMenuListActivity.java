/*
 * Shows a menu settings screen with two tabs over a pull-to-refresh list. onCreate sets the layout
 * through the navbar base class, then runs three steps in a fixed order: linkUiVar looks up the
 * tab buttons, the tab views and the list; bindListener gives each tab button a click handler that
 * holds this activity; and ensureUi sets the title and builds a MenuList over the list view.
 */
package com.zallenor.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SetMenuTab1Click;
import unnamed.SetMenuTab2Click;

public class SetMenuListActivity extends NavbarActivity {
    public Button leftButton;
    public Button rightButton;
    public View leftView;
    public View rightView;
    PullToRefreshListView listView;
    public MenuList menuList;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_menu_set_layout);

        // The order matters: bindListener dereferences the buttons found here, so calling it first
        // would throw a NullPointerException.
        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        leftButton = (Button) findViewById(R.id.set_menu_tab_1);
        rightButton = (Button) findViewById(R.id.set_menu_tab_2);
        leftView = (View) findViewById(R.id.set_menu_view_1);
        rightView = (View) findViewById(R.id.set_menu_view_2);
        listView = (PullToRefreshListView) findViewById(R.id.pull_list_view);
    }

    @Override
    public void bindListener() {
        leftButton.setOnClickListener(new SetMenuTab1Click(this));
        rightButton.setOnClickListener(new SetMenuTab2Click(this));
    }

    @Override
    public void ensureUi(){
        setNavbarTitleText("菜品设置");
        menuList = new MenuList(listView, mActivity, 1);
    }
}
