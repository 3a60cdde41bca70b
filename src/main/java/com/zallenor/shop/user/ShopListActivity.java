/*
 * Runs a goods-settings screen with a pull-to-refresh list under two tab buttons. onCreate sets
 * the layout, looks up the views, binds the tab listeners with this activity, then sets the title
 * and hands the list view to a new ShopList. The public buttons and views let the listeners reach
 * them.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.ShopListFirstTabClickListener;
import unnamed.ShopListSecondTabClickListener;

public class ShopListActivity extends NavbarActivity {
	PullToRefreshListView listView;
	public Button firstButton;
	public Button secondButton;

	public View firstView;
	public View secondView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.shop_list);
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
	public void bindListener() {
		firstButton.setOnClickListener(new ShopListFirstTabClickListener(this));
		secondButton.setOnClickListener(new ShopListSecondTabClickListener(this));
	}

	@Override
	public void ensureUi() {
		this.setNavbarTitleText("商品设置");
		// The ShopList is not stored; this line only passes it the list view and this activity.
		new ShopList(listView, this);
	}
}
