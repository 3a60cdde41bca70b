/*
 * Shows the booking order list under four status tabs. Once the tab views are found and given
 * click listeners, it builds an OrderFoodList over the pull-to-refresh view. An intent flag of 1
 * restyles the tabs so that pending looks selected.
 */
package com.zallenor.shop.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.OrderFoodList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.FoodOrderListTab0ClickListener;
import unnamed.FoodOrderListTab1ClickListener;
import unnamed.FoodOrderListTab2ClickListener;
import unnamed.FoodOrderListTab4ClickListener;

/**
 * 预定订单列表
 */
public class FoodOrderListActivity extends NavbarActivity {

	PullToRefreshListView orderListView;
	public OrderFoodList foodList;

	/**
	 * Public, and each tab listener class is given this activity.
	 */
	public Button allButton, pendingButton, doneButton, cancelButton;
	public View allUnderline, pendingUnderline, doneUnderline, cancelUnderline;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_order_food_list);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		allButton = (Button) findViewById(R.id.take_tab_all_btn);
		pendingButton = (Button) findViewById(R.id.booking_tab_pending_btn);
		doneButton = (Button) findViewById(R.id.booking_tab_done_btn);
		cancelButton = (Button) findViewById(R.id.take_tab_cancel_btn);
		// Each underline is paired with its tab here by id, e.g. the all tab with
		// take_tab_unconfirm_btn_menu and the cancel tab with take_Refund_view. ensureUi hides or
		// shows the underlines through these fields.
		allUnderline = findViewById(R.id.take_tab_unconfirm_btn_menu);
		pendingUnderline = findViewById(R.id.take_tab_pending_btn_menu);
		doneUnderline = findViewById(R.id.take_header_view0);
		cancelUnderline = findViewById(R.id.take_Refund_view);
		orderListView = (PullToRefreshListView) findViewById(R.id.fl_list_view);
	}

	@Override
	public void bindListener() {
		// The cancel button gets the Tab4 listener; there is no Tab3 one here.
		allButton.setOnClickListener(new FoodOrderListTab0ClickListener(this));
		pendingButton.setOnClickListener(new FoodOrderListTab1ClickListener(this));
		doneButton.setOnClickListener(new FoodOrderListTab2ClickListener(this));
		cancelButton.setOnClickListener(new FoodOrderListTab4ClickListener(this));
	}

	/**
	 * Flag 1 highlights the pending tab (color_b1) and shows only its underline. Any other flag
	 * keeps the layout defaults.
	 */
	@Override
	public void ensureUi() {
		setNavbarTitleText("预订订单");
		int flag = getIntent().getIntExtra("flag", 0);
		if (flag == 1) {
			allButton.setTextColor(getResources().getColor(R.color.color_g1));
			pendingButton.setTextColor(getResources().getColor(R.color.color_b1));
			doneButton.setTextColor(getResources().getColor(R.color.color_g1));
			cancelButton.setTextColor(getResources().getColor(R.color.color_g1));
			pendingUnderline.setVisibility(View.VISIBLE);
			allUnderline.setVisibility(View.GONE);
			doneUnderline.setVisibility(View.GONE);
			cancelUnderline.setVisibility(View.GONE);
		}
		// Built last with no status argument, so within this class the flag only changes tab
		// colors and underlines.
		foodList = new OrderFoodList(orderListView, this);
	}
}
