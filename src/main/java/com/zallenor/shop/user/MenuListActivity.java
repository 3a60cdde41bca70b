/*
 * Runs a dish-settings screen with a pull-to-refresh list under two tab buttons. onCreate sets the
 * layout, looks up the views, attaches the tab listeners, then sets the navbar title and hands the
 * list view to a new MenuList. Each listener is given this activity, so it can reach the public
 * buttons and views.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.MenuListFirstClickListener;
import unnamed.MenuListSecondClickListener;

public class MenuListActivity extends NavbarActivity {
    PullToRefreshListView listView;
	public Button firstButton;
	public Button secondButton;

	public View firstView;
	public View secondView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.menu_list);
		// The lookups need the layout set first, and must come before bindListener, which
		// dereferences the buttons.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		this.firstButton = (Button) this.findViewById(R.id.first_button);
		this.secondButton = (Button) this.findViewById(R.id.second_button);
		this.firstView = (View) this.findViewById(R.id.first_view);
		this.secondView = (View) this.findViewById(R.id.second_view);
	}
	@Override
	public void bindListener(){
		firstButton.setOnClickListener(new MenuListFirstClickListener(this));
		secondButton.setOnClickListener(new MenuListSecondClickListener(this));
	}
	@Override
	public void ensureUi(){
		this.setNavbarTitleText("菜品设置");
		// The MenuList is not stored; this line only passes it the list view and this activity.
		new MenuList(listView, this);
	}
}
