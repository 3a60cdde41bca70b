/*
 * Shows an order query screen with a food order entry and a takeout order entry. Each entry layout
 * opens its list through a listener class built with this activity.
 */
package com.zallenor.shop.order;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.OpenFoodOrderListClickListener;
import unnamed.OpenTakeOrderListClickListener;

public class OrderFoodManageActivity extends NavbarActivity {

	LinearLayout foodOrderLayout, takeOrderLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_order_food_manage);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	protected void onResume() {
		// Adds nothing beyond the base class's onResume.
		super.onResume();
	}

	@Override
	public void linkUiVar() {
		foodOrderLayout = (LinearLayout) findViewById(R.id.food_order_manage_layout);
		takeOrderLayout = (LinearLayout) findViewById(R.id.take_order_layout);
	}

	@Override
	public void bindListener() {
		foodOrderLayout.setOnClickListener(new OpenFoodOrderListClickListener(this));
		takeOrderLayout.setOnClickListener(new OpenTakeOrderListClickListener(this));
	}

	@Override
	public void ensureUi() {
		setNavbarTitleText("订单查询");
	}
}
