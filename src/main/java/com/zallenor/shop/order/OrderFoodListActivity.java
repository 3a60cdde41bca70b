/*
 * Shows two order lists on one screen, a food order list and a takeout order list, swapped by the
 * navbar's left and right buttons. Each list has its own row of status tabs and underline views.
 * onCreate finds the views and binds every button to a listener class holding this activity.
 * initView then picks the starting list from the intent flag and creates only that list's adapter.
 * A broadcast receiver is registered in onCreate and unregistered in onDestroy, while showEmpty,
 * DisEmpty and setFoodInfo are public toggles for the shared empty layout and the food info
 * banner.
 */
package com.zallenor.shop.order;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.OrderFoodList;
import com.zallenor.shop.list.OrderTakeList;
import com.zallenor.shop.widget.FLActivity;

import unnamed.OrderListTypeReceiver;
import unnamed.OrderListAllTabClickListener;
import unnamed.OrderListTab1ClickListener;
import unnamed.OrderListTab2ClickListener;
import unnamed.OrderListTab3ClickListener;
import unnamed.OrderListTab4ClickListener;
import unnamed.OrderListBackClickListener;
import unnamed.OrderListHideViewClickListener;
import unnamed.OrderListShowFoodTabClickListener;
import unnamed.OrderListShowTakeTabClickListener;
import unnamed.OrderListStatusTab0ClickListener;
import unnamed.OrderListStatusTab1ClickListener;
import unnamed.OrderListStatusTab2ClickListener;
import unnamed.OrderListStatusTab4ClickListener;

/**
 * 订单列表
 */
public class OrderFoodListActivity extends FLActivity {

	/**
	 * emptyLayout is one view shared by both lists, toggled through showEmpty and DisEmpty.
	 */
	public LinearLayout takeLayout, foodLayout, emptyLayout;
	ImageButton backButton;
	Button searchButton;
	TextView foodInfoText;

	public PullToRefreshListView foodListView;
	ImageView hintImage;

	public Button foodTabButton, takeTabButton;

	public Button foodAllButton, foodPendingButton, foodDoneButton, foodCancelButton;
	public View foodAllUnderline, foodPendingUnderline, foodDoneUnderline, foodCancelUnderline;

	/**
	 * Null after initView when flag is 2, since only the takeout list is created then.
	 */
	public OrderFoodList foodList;

	public PullToRefreshListView takeListView;
	public Button takeAllButton, takePendingButton, takeDoneButton, takeCancelButton, takeExtraButton;
	public View takeAllUnderline, takePendingUnderline, takeDoneUnderline, takeCancelUnderline, takeExtraUnderline;

	/**
	 * Created by initView only when flag is 2; otherwise it is null after start-up.
	 */
	public OrderTakeList takeList;
	/**
	 * Kept so onDestroy can unregister the same instance that onCreate registered.
	 */
	BroadcastReceiver sureReceiver;

	/**
	 * Read from the intent in initView. 1 opens the food list on its pending tab, 2 opens the
	 * takeout list on its pending tab, and anything else opens the food list unfiltered.
	 */
	int flag = 0;
	/**
	 * Set to 1 by initView when the takeout list is shown first; stays 0 otherwise.
	 */
	public int currentTab = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The navbar ids found in linkUiVar, such as navbar_back and navbar_left, are looked up in
		// the view tree set here.
		setContentView(R.layout.activity_order_list);
		linkUiVar();
		bindListener();
		ensureUi();
		// Listens for "com.zallenor.shop.takeout.sure" for the whole life of the activity.
		sureReceiver = new OrderListTypeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zallenor.shop.takeout.sure");
		// Registered after ensureUi, so the receiver can only run once the list chosen by initView
		// exists.
		registerReceiver(sureReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each registration in onCreate must be matched here; unregisterReceiver throws if the
		// receiver was never registered.
		unregisterReceiver(sureReceiver);
	}

	@Override
	public void linkUiVar() {
		backButton = (ImageButton) findViewById(R.id.navbar_back);
		searchButton = (Button) findViewById(R.id.navbar_sure);
		emptyLayout = (LinearLayout) findViewById(R.id.order_list_empty_layout);
		foodListView = (PullToRefreshListView) findViewById(R.id.food_order_list_view);
		takeListView = (PullToRefreshListView) findViewById(R.id.take_order_list_view);
		hintImage = (ImageView) findViewById(R.id.hint_image);
		// The navbar's left and right buttons serve as the food and takeout list switch.
		foodTabButton = (Button) findViewById(R.id.navbar_left);
		takeTabButton = (Button) findViewById(R.id.navbar_right);
		takeLayout = (LinearLayout) findViewById(R.id.take_order_layout);
		foodLayout = (LinearLayout) findViewById(R.id.food_order_layout);
		foodAllButton = (Button) findViewById(R.id.food_tab_all_btn);
		foodPendingButton = (Button) findViewById(R.id.food_tab_pending_btn);
		foodDoneButton = (Button) findViewById(R.id.food_tab_done_btn);
		foodCancelButton = (Button) findViewById(R.id.food_tab_cancel_btn);
		// The layout places each underline under its tab, whatever its id says: the all tab's
		// is food_tab_pending_btn_menu, the pending tab's food_tab_done_btn_menu.
		foodAllUnderline = findViewById(R.id.food_tab_pending_btn_menu);
		foodPendingUnderline = findViewById(R.id.food_tab_done_btn_menu);
		foodDoneUnderline = findViewById(R.id.food_tab_all_btn_menu);
		foodCancelUnderline = findViewById(R.id.food_tab_cancel_btn_menu);
		foodInfoText = (TextView) findViewById(R.id.food_info_text);
		takeAllButton = (Button) findViewById(R.id.take_tab_all_btn);
		takePendingButton = (Button) findViewById(R.id.take_tab_pending_btn);
		takeDoneButton = (Button) findViewById(R.id.take_tab_done_btn);
		takeCancelButton = (Button) findViewById(R.id.take_tab_cancel_btn);
		takeExtraButton = (Button) findViewById(R.id.take_tab_extra_btn);
		// There are five takeout underlines, one per tab including the extra tab; initView shows
		// only the pending one when flag is 2.
		takeAllUnderline = findViewById(R.id.take_tab_unconfirm_btn_menu);
		takePendingUnderline = findViewById(R.id.take_tab_pending_btn_menu);
		takeDoneUnderline = findViewById(R.id.take_header_view0);
		takeCancelUnderline = findViewById(R.id.take_header_view1);
		takeExtraUnderline = findViewById(R.id.take_Refund_view);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new OrderListBackClickListener(this));
		searchButton.setOnClickListener(new OrderListHideViewClickListener(this));
		foodTabButton.setOnClickListener(new OrderListShowFoodTabClickListener(this));
		takeTabButton.setOnClickListener(new OrderListShowTakeTabClickListener(this));
		foodAllButton.setOnClickListener(new OrderListStatusTab0ClickListener(this));
		foodPendingButton.setOnClickListener(new OrderListStatusTab1ClickListener(this));
		foodDoneButton.setOnClickListener(new OrderListStatusTab2ClickListener(this));
		foodCancelButton.setOnClickListener(new OrderListStatusTab4ClickListener(this));
		// Listener names do not follow button order: extra gets Tab2, done gets Tab3 and cancel
		// gets Tab4.
		takeAllButton.setOnClickListener(new OrderListAllTabClickListener(this));
		takePendingButton.setOnClickListener(new OrderListTab1ClickListener(this));
		takeExtraButton.setOnClickListener(new OrderListTab2ClickListener(this));
		takeDoneButton.setOnClickListener(new OrderListTab3ClickListener(this));
		takeCancelButton.setOnClickListener(new OrderListTab4ClickListener(this));
	}

	@Override
	public void ensureUi() {
		initView();
	}

	/**
	 * 页面初始化
	 */
	private void initView() {
		// The defaults select the food list; the flag 2 branch below reverses all four settings.
		foodLayout.setVisibility(View.VISIBLE);
		takeLayout.setVisibility(View.GONE);
		foodTabButton.setSelected(true);
		takeTabButton.setSelected(false);
		flag = getIntent().getIntExtra("flag", 0);
		if (flag == 1) {
			foodAllButton.setTextColor(getResources().getColor(R.color.color_g1));
			// color_b2 marks the selected tab and color_g1 the others, and only the pending
			// underline stays visible.
			foodPendingButton.setTextColor(getResources().getColor(R.color.color_b2));
			foodDoneButton.setTextColor(getResources().getColor(R.color.color_g1));
			foodCancelButton.setTextColor(getResources().getColor(R.color.color_g1));
			foodPendingUnderline.setVisibility(View.VISIBLE);
			foodAllUnderline.setVisibility(View.GONE);
			foodDoneUnderline.setVisibility(View.GONE);
			foodCancelUnderline.setVisibility(View.GONE);
			// The third argument, 1, matches the pending tab selected above; the unfiltered branch
			// passes 0.
			foodList = new OrderFoodList(foodListView, this, 1);
		} else if (flag == 2) {
			// Switches to the takeout list and selects its pending tab the same way the food
			// branch does.
			foodTabButton.setSelected(false);
			takeTabButton.setSelected(true);
			foodLayout.setVisibility(View.GONE);
			takeLayout.setVisibility(View.VISIBLE);
			takeAllButton.setTextColor(getResources().getColor(R.color.color_g1));
			takePendingButton.setTextColor(getResources().getColor(R.color.color_b2));
			takeDoneButton.setTextColor(getResources().getColor(R.color.color_g1));
			takeCancelButton.setTextColor(getResources().getColor(R.color.color_g1));
			takeExtraButton.setTextColor(getResources().getColor(R.color.color_g1));
			takePendingUnderline.setVisibility(View.VISIBLE);
			takeDoneUnderline.setVisibility(View.GONE);
			takeAllUnderline.setVisibility(View.GONE);
			takeCancelUnderline.setVisibility(View.GONE);
			takeExtraUnderline.setVisibility(View.GONE);
			takeList = new OrderTakeList(takeListView, this, 1);
			currentTab = 1;
		} else {
			// In this branch the tab colors and underlines are left as the layout defines them.
			foodList = new OrderFoodList(foodListView, this, 0);
		}
	}

	/**
	 * 显示空页面
	 */
	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏空页面
	 */
	public void DisEmpty() {
		emptyLayout.setVisibility(View.GONE);
	}

	public void setFoodInfo(String message, int process) {
		// message must not be null. The banner shows only for non-empty text with process 0: ("x",
		// 0) shows it, while ("x", 1) and ("", 0) hide it.
		if (message.length() > 0 && process == 0) {
			foodInfoText.setText(message);
			foodInfoText.setVisibility(View.VISIBLE);
		} else {
			foodInfoText.setVisibility(View.GONE);
		}
	}
}
