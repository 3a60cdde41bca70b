/*
 * Lists the orders of a shop that is not a takeout shop. The title comes from the stored shop
 * type, five tab buttons each get their own listener, and the "flag" extra chooses the starting
 * tab: with 2 the refund tab starts selected and the list is built in mode 2, otherwise in mode 0.
 * onCreate registers a receiver for the "com.zallenor.shop.takeout.sure" action after the list
 * exists, and onDestroy unregisters it. setFoodInfo shows or hides a text above the list.
 */
package com.zallenor.shop.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.OrderOtherList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.OtherOrderReceiver;
import unnamed.OtherOrderListTab0ClickListener;
import unnamed.OtherOrderListTab1ClickListener;
import unnamed.OtherOrderListTab2ClickListener;
import unnamed.OtherOrderListTab3ClickListener;
import unnamed.OtherOrderListTab4ClickListener;

public class OtherOrderListActivity extends NavbarActivity {

	/**
	 * These fields are public so that the tab listeners, which are given this activity, can reach
	 * them.
	 */
	public Button allButton;
	public Button waitButton;
	public Button doneButton;
	public Button cancelButton;
	public Button refundButton;

	/**
	 * One indicator per tab. Only the selected tab's indicator is visible, as ensureUi does for
	 * line5 under flag 2.
	 */
	public View line1;
	public View line2;
	public View line3;
	public View line4;
	public View line5;
	PullToRefreshListView listView;
	public OrderOtherList orderList;
	/**
	 * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
	 */
	BroadcastReceiver sureReceiver;

	TextView foodInfoText;
	String shopType;

	int listMode = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alabSetContentView(R.layout.activity_other_order_list);

		linkUiVar();
		bindListener();
		ensureUi();

		// Registered only after ensureUi has built orderList. TakeOrderListActivity listens for
		// the same action.
		sureReceiver = new OtherOrderReceiver(this);
		IntentFilter sureFilter = new IntentFilter();
		sureFilter.addAction("com.zallenor.shop.takeout.sure");
		this.registerReceiver(sureReceiver, sureFilter);

	}

	protected void onDestroy() {
		super.onDestroy();

		// Must pair with the registration in onCreate. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		this.unregisterReceiver(sureReceiver);
	}

	public void linkUiVar() {
		allButton = (Button) findViewById(R.id.all_button);
		waitButton = (Button) findViewById(R.id.wait_button);
		doneButton = (Button) findViewById(R.id.done_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		refundButton = (Button) findViewById(R.id.refund_button);

		line1 = (View) findViewById(R.id.line1);
		line2 = (View) findViewById(R.id.line2);
		line3 = (View) findViewById(R.id.line3);
		line4 = (View) findViewById(R.id.line4);
		line5 = (View) findViewById(R.id.line5);

		foodInfoText = (TextView) findViewById(R.id.food_info);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
	}

	public void bindListener() {
		// The listener numbers follow tab order, not field order: refund gets Tab2, done gets Tab3
		// and cancel gets Tab4.
		allButton.setOnClickListener(new OtherOrderListTab0ClickListener(this));
		waitButton.setOnClickListener(new OtherOrderListTab1ClickListener(this));
		refundButton.setOnClickListener(new OtherOrderListTab2ClickListener(this));
		doneButton.setOnClickListener(new OtherOrderListTab3ClickListener(this));
		cancelButton.setOnClickListener(new OtherOrderListTab4ClickListener(this));
	}

	public void ensureUi() {

		// The preference may be null, so each branch checks for null before equals. A null or
		// unmatched type, for example "5", leaves the title unset. The value "17" selects the
		// flowers title.
		shopType = mApp.getPreference("local.zallenor.shop.type");
		if (shopType != null && shopType.equals("1")) {
			this.setNavbarTitleText("KTV订单");
		} else if (shopType != null && shopType.equals("22")) {
			this.setNavbarTitleText("景点订单");
		} else if (shopType != null && shopType.equals("16")) {
			this.setNavbarTitleText("丽人订单");
		} else if (shopType != null && shopType.equals("17")) {
			this.setNavbarTitleText("鲜花订单");
		} else if (shopType != null && shopType.equals("18")) {
			this.setNavbarTitleText("蛋糕甜点订单");
		} else if (shopType != null && shopType.equals("19")) {
			this.setNavbarTitleText("休闲娱乐订单");
		} else if (shopType != null && shopType.equals("20")) {
			this.setNavbarTitleText("看电影订单");
		} else if (shopType != null && shopType.equals("21")) {
			this.setNavbarTitleText("足浴按摩订单");
		} else if (shopType != null && shopType.equals("23")) {
			this.setNavbarTitleText("婚纱摄影订单");
		} else if (shopType != null && shopType.equals("24")) {
			this.setNavbarTitleText("美容订单");
		}

		Intent intent = this.getIntent();
		// The flag defaults to 0. Only the value 2 changes the starting tab.
		int flag = intent.getIntExtra("flag", 0);
		// Recolours all five buttons so that only refund is shown as selected, and shows line5
		// while hiding the other four lines.
		if (flag == 2) {
			allButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			waitButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			doneButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			cancelButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			refundButton.setTextColor(getResources().getColor(R.color.btn_select_text_color));

			line5.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			line4.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);

			// The third argument sets the list's starting mode: 2 here, 0 in the default branch.
			orderList = new OrderOtherList(listView, this, 2);
		} else {
			orderList = new OrderOtherList(listView, this, 0);
		}
	}

	/**
	 * Shown only for a non-empty foodInfo with type 0, and any other case hides the view. A null
	 * foodInfo throws.
	 */
	public void setFoodInfo(String foodInfo, int type) {
		// For example, ("", 0) hides the text because it is empty, and ("rice", 1) hides it
		// because the type is not 0.
		if (foodInfo.length() > 0 && type == 0) {
			foodInfoText.setText(foodInfo);
			foodInfoText.setVisibility(View.VISIBLE);
		} else {
			foodInfoText.setVisibility(View.GONE);
		}
	}

}
