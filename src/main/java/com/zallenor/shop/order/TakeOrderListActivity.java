/*
 * Lists takeout orders under a fixed title. Five tab buttons each get a listener, and a "flag"
 * extra of 1 opens with the wait tab selected and line2 shown. Either way, the list is built
 * afterwards as an OrderTakeList on the pull-to-refresh view. A receiver for the
 * "com.zallenor.shop.takeout.sure" action is registered after the list exists and is unregistered
 * in onDestroy.
 */
package com.zallenor.shop.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.OrderTakeList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.TakeOrderTypeReceiver;
import unnamed.TakeOrderAllTabClick;
import unnamed.TakeOrderTab1Click;
import unnamed.TakeOrderTab2Click;
import unnamed.TakeOrderTab3Click;
import unnamed.TakeOrderTab4Click;

public class TakeOrderListActivity extends NavbarActivity {

	/**
	 * These fields are public so that the tab listeners, which are given this activity, can reach
	 * them.
	 */
	public Button allButton;
	public Button waitButton;
	public Button doneButton;
	public Button cancelButton;
	public Button refundButton;

	public View line1;
	public View line2;
	public View line3;
	public View line4;
	public View line5;
	PullToRefreshListView listView;
	public OrderTakeList takeList;
	BroadcastReceiver sureReceiver;

	int listMode = 0;

	/**
	 * Public and starts at 0; nothing in this class writes it again.
	 */
	public int orderType = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alabSetContentView(R.layout.activity_take_order_list);

		linkUiVar();
		bindListener();
		ensureUi();

		// Listens for the same action as OtherOrderListActivity. It is kept in sureReceiver so
		// that onDestroy can unregister this exact instance.
		sureReceiver = new TakeOrderTypeReceiver(this);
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

		listView = (PullToRefreshListView) findViewById(R.id.list_view);
	}

	public void bindListener() {
		// The listener names follow tab order, not field order: refund gets Tab2, done gets Tab3
		// and cancel gets Tab4.
		allButton.setOnClickListener(new TakeOrderAllTabClick(this));
		waitButton.setOnClickListener(new TakeOrderTab1Click(this));
		refundButton.setOnClickListener(new TakeOrderTab2Click(this));
		doneButton.setOnClickListener(new TakeOrderTab3Click(this));
		cancelButton.setOnClickListener(new TakeOrderTab4Click(this));
	}

	public void ensureUi() {
		this.setNavbarTitleText("外卖订单");

		Intent intent = this.getIntent();
		int flag = intent.getIntExtra("flag", 0);
		// Only the value 1 changes the tabs. It colours wait with tab_select_text_color and the
		// others with the default colour. Any other flag leaves the layout's own tab state.
		if (flag == 1) {
			allButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			waitButton.setTextColor(getResources().getColor(R.color.tab_select_text_color));
			doneButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			cancelButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));
			refundButton.setTextColor(getResources().getColor(R.color.btn_default_text_color));

			line2.setVisibility(View.VISIBLE);
			line3.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			line4.setVisibility(View.GONE);
			line5.setVisibility(View.GONE);
		}
		// Built after the tab state is set, with no mode argument, whatever the flag is.
		takeList = new OrderTakeList(listView, this);
	}

}
