/*
 * Runs the main screen. onCreate looks up the views and sizes the cards to the screen width,
 * attaches click and touch listeners, sets up the navbar and the look for each user type, starts
 * push work, and registers a receiver for five app broadcasts, which onDestroy removes. Account
 * info is requested once at creation. The message list and a count are requested again on every
 * resume, each through a callback object built with this activity. setMessage rebuilds the message
 * rows from a list, and the static helpers let other classes start or stop push work for a given
 * instance.
 */
package com.zallenor.shop;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.mslibs.api.CallBack;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.Message;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.util.PushUtils;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.MainBroadcastReceiver;
import unnamed.MainCodeViewClickListener;
import unnamed.MainEmptyClickListener;
import unnamed.MainFoodOrderClickListener;
import unnamed.MainLogoutClickListener;
import unnamed.MainMessageOrderClickListener;
import unnamed.MainMoreMsgClickListener;
import unnamed.MainOrderClickListener;
import unnamed.MainOrderListClickListener;
import unnamed.MainReplyButtonClickListener;
import unnamed.MainReplyClickListener;
import unnamed.MainSetMenuClickListener;
import unnamed.MainShopApplyClickListener;
import unnamed.MainShopSettingClickListener;
import unnamed.MainSignoutClickListener;
import unnamed.MainTouchListener;
import unnamed.MessageCallBack;
import unnamed.MsgTypeCallBack;
import unnamed.UserInfoCallBack;

public class MainActivity extends NavbarActivity {
	public ScrollView scrollView;
	public TextView statusText1, statusText2, statusText3, statusText4,
			statusText5;
	LinearLayout userLayout, shopLayout, orderLayout, offlineLayout, serviceLayout,
			messageContainer;
	RelativeLayout userCardLayout, shopCardLayout, orderCardLayout, offlineCardLayout,
			serviceCardLayout;
	RelativeLayout userCardItem, shopCardItem, orderCardItem, offlineCardItem,
			serviceCardItem;
	public Button actionButton1, actionButton2, actionButton3, actionButton4,
			actionButton5;
	Button topButton;
	public ImageView avatarImage;
	RelativeLayout extraPanel;
	public Message message;
	public UserInfo userInfo;
	private LayoutInflater inflater;
	BroadcastReceiver updateReceiver;
	public int dialogCase = 0;
	public String pushUserId;
	public String pushChannelId;
	/**
	 * Back-press state: 1 means the next back press only shows a hint, and 2 means it finishes the
	 * activity (see onKeyDown).
	 */
	int backPressCount = 1;
	public String userType;
	/**
	 * The three callbacks are built when the fields are initialised, each holding this activity,
	 * and the same instance is reused for every request made with it.
	 */
	CallBack numCallback = new MsgTypeCallBack(this);
	public CallBack infoCallback = new UserInfoCallBack(this);
	CallBack messageCallback = new MessageCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_main);
		// Inflater taken from the base context; setMessage uses it to build one row per message.
		inflater = (LayoutInflater) mActivity.getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// linkUiVar must run first, because bindListener and ensureUi dereference the view fields
		// it fills and would throw NullPointerException on nulls.
		linkUiVar();
		bindListener();
		ensureUi();
		startPush();
		// Registered here and unregistered in onDestroy; the filter passes five custom actions,
		// and MainBroadcastReceiver is given this activity.
		updateReceiver = new MainBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zallenor.shop.user.signout");
		intentFilter.addAction("com.zallenor.shop.update");
		intentFilter.addAction("com.zallenor.shop.bindpush");
		intentFilter.addAction("com.zallenor.shop.takeout.pushonbind");
		intentFilter.addAction("com.zallenor.shop.unbindpush");
		registerReceiver(updateReceiver, intentFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it the receiver would outlive the
		// activity and Android reports a leaked receiver.
		unregisterReceiver(updateReceiver);
	}

	@Override
	public void linkUiVar() {
		scrollView = (ScrollView) findViewById(R.id.b_main_scrollview);
		statusText1 = (TextView) findViewById(R.id.b_main_status_text1);
		statusText2 = (TextView) findViewById(R.id.b_main_status_text2);
		statusText3 = (TextView) findViewById(R.id.b_main_status_text3);
		statusText4 = (TextView) findViewById(R.id.b_main_status_text4);
		statusText5 = (TextView) findViewById(R.id.b_main_status_text5);
		userLayout = (LinearLayout) findViewById(R.id.b_main_linearlayout_user);
		shopLayout = (LinearLayout) findViewById(R.id.b_main_linearlayout_shop);
		orderLayout = (LinearLayout) findViewById(R.id.b_main_linearlayout_order);
		offlineLayout = (LinearLayout) findViewById(R.id.b_main_linearlayout_offline);
		serviceLayout = (LinearLayout) findViewById(R.id.b_main_linearlayout_service);
		messageContainer = (LinearLayout) findViewById(R.id.b_main_linearlayout_splashwrapper);
		userCardLayout = (RelativeLayout) findViewById(R.id.b_main_linearlayout_user_card_layout);
		shopCardLayout = (RelativeLayout) findViewById(R.id.b_main_linearlayout_shop_card_layout);
		orderCardLayout = (RelativeLayout) findViewById(R.id.b_main_linearlayout_order_card_layout);
		offlineCardLayout = (RelativeLayout) findViewById(R.id.b_main_linearlayout_offline_card_layout);
		serviceCardLayout = (RelativeLayout) findViewById(R.id.b_main_linearlayout_service_card_layout);
		topButton = (Button) findViewById(R.id.b_main_top_button);
		avatarImage = (ImageView) findViewById(R.id.b_main_imageview_avatar);
		extraPanel = (RelativeLayout) findViewById(R.id.b_main_extra_panel_layout);
		// Heights are scaled from a 320-wide design to the actual width
		int designWidth = 320;
		int width = getWidth();
		// Integer math multiplies before dividing, so precision is lost only once; a 720-pixel
		// width gives 720*164/320 = 369 for the three tall cards and 720*80/320 = 180 for the two
		// short ones.
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				width * 164 / designWidth);
		layoutParams1.weight = 1;
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				width * 80 / designWidth);
		layoutParams2.weight = 1;
		// One LayoutParams object is shared by three views, so changing it later changes all of
		// them; its weight only takes effect when the parent is a LinearLayout.
		userCardLayout.setLayoutParams(layoutParams1);
		shopCardLayout.setLayoutParams(layoutParams1);
		orderCardLayout.setLayoutParams(layoutParams1);
		offlineCardLayout.setLayoutParams(layoutParams2);
		serviceCardLayout.setLayoutParams(layoutParams2);
		userCardItem = (RelativeLayout) findViewById(R.id.b_main_linearlayout_user_card_layout_item);
		shopCardItem = (RelativeLayout) findViewById(R.id.b_main_linearlayout_shop_card_layout_item);
		orderCardItem = (RelativeLayout) findViewById(R.id.b_main_linearlayout_order_card_layout_item);
		offlineCardItem = (RelativeLayout) findViewById(R.id.b_main_linearlayout_offline_card_layout_item);
		serviceCardItem = (RelativeLayout) findViewById(R.id.b_main_linearlayout_service_card_layout_item);
		actionButton1 = (Button) findViewById(R.id.b_main_lila_button_topuser);
		actionButton2 = (Button) findViewById(R.id.b_main_button_shop);
		actionButton3 = (Button) findViewById(R.id.b_main_button_order);
		actionButton4 = (Button) findViewById(R.id.b_main_button_offline);
		actionButton5 = (Button) findViewById(R.id.b_main_button_service);

		// Inner items use the same scale. At width 720, 96 gives 216 for four items, and 94 gives
		// 211 (211.5 truncated) for the service item.
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				width * 96 / designWidth);
		layoutParams3.weight = 1;
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				width * 94 / designWidth);
		layoutParams4.weight = 1;
		userCardItem.setLayoutParams(layoutParams3);
		shopCardItem.setLayoutParams(layoutParams3);
		orderCardItem.setLayoutParams(layoutParams3);
		offlineCardItem.setLayoutParams(layoutParams3);
		serviceCardItem.setLayoutParams(layoutParams4);

	}

	@Override
	public void bindListener() {
		// Each layout and button gets its own listener instance carrying this activity, while the
		// five action buttons below share a single touch listener.
		userLayout.setOnClickListener(new MainEmptyClickListener(this));
		serviceLayout.setOnClickListener(new MainMoreMsgClickListener(this));
		actionButton1.setOnClickListener(new MainOrderListClickListener(this));
		actionButton2.setOnClickListener(new MainSetMenuClickListener(this));
		actionButton5.setOnClickListener(new MainCodeViewClickListener(this));
		actionButton3.setOnClickListener(new MainReplyClickListener(this));
		actionButton4.setOnClickListener(new MainShopSettingClickListener(this));
		orderLayout.setOnClickListener(new MainOrderClickListener(this));
		shopLayout.setOnClickListener(new MainFoodOrderClickListener(this));
		offlineLayout.setOnClickListener(new MainReplyButtonClickListener(this));
		MainTouchListener touchListener = new MainTouchListener(this);
		actionButton1.setOnTouchListener(touchListener);
		actionButton2.setOnTouchListener(touchListener);
		actionButton5.setOnTouchListener(touchListener);
		actionButton3.setOnTouchListener(touchListener);
		actionButton4.setOnTouchListener(touchListener);

	}

	@SuppressLint("NewApi")
	@Override
	public void ensureUi() {
		setNavbarTitleText("商家管理中心");
		hideLeft(true);
		hideRight(false);
		getRight().setText("退出");
		getRight().setOnClickListener(new MainLogoutClickListener(this));
		// Content is hidden and a loading layout is shown before the account info request below is
		// sent with infoCallback.
		scrollView.setVisibility(View.GONE);
		// May be null when unset, since getPreference returns null for missing or empty values.
		userType = mApp.getPreference("local.zallenor.shop.type");
		// Only user types 3, 301 and 302 keep the layout's default backgrounds and extra panel.
		// Any other value, including null, swaps two backgrounds and hides the panel; for example
		// "1" hides it and "301" keeps it.
		if (!"3".equals(userType) && !"301".equals(userType) && !"302".equals(userType)) {
			topButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_main_offline_unique));
			actionButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_main_online_small));
			extraPanel.setVisibility(View.GONE);
		}
		showLoadingLayout("努力加载中...");
		new Api(infoCallback, mApp).get_Info();
		getSure().setOnClickListener(new MainShopApplyClickListener(this));
		getCancal().setOnClickListener(new MainSignoutClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, including the first after onCreate, so the message list and the
		// count are requested again whenever the screen returns; the arguments are passed as
		// given.
		new Api(messageCallback, mApp).getMessage(2, 1, 10, 0);
		new Api(numCallback, mApp).getNum();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses are consumed by returning true; any other key goes to the superclass, and
		// its result is returned.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Nothing in this class sets the count back to 1, so after the first hint every later
			// back press finishes the activity.
			if (backPressCount == 1) {
				showMessage("再按一次离开约订商家版");
				backPressCount = 2;
			} else if (backPressCount == 2) {
				finish();
			}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	/**
	 * Replaces rather than appends: all rows are removed first, so an empty list leaves the
	 * container empty and a null list throws.
	 */
	public void setMessage(ArrayList<Message.Msg> ms) {
		messageContainer.removeAllViews();
		for (int i = 0; i < ms.size(); i++) {
			// Inflating with a null parent drops the root layout params of the item layout, so the
			// row gets default params from addView.
			final View container = inflater.inflate(R.layout.myorder_new_item,
					null);
			messageContainer.addView(container);
			Message.Msg m = ms.get(i);
			TextView text = (TextView) container
					.findViewById(R.id.myorder_new_item_text);
			// The lookup searches only the inflated row, so each row finds its own wrapper even
			// though the screen's serviceLayout uses the same id.
			LinearLayout clickableWrapper = (LinearLayout) container
					.findViewById(R.id.b_main_linearlayout_service);
			text.setText(m.created_at + "\n" + m.content);
			// Each row's listener captures its own Msg, so a click acts on that row's message.
			clickableWrapper.setOnClickListener(new MainMessageOrderClickListener(this, m));
		}
	}

	/**
	 * Static wrapper that lets outside code run the private startPush for a given activity.
	 */
	public static void startPushFor(MainActivity activity) {
		activity.startPush();
	}

	private void startPush() {
		// Starts push work with the application context; the second argument is passed as 0, and
		// the key is the value PushUtils.getMetaValue returns for that name.
		PushManager.startWork(getApplicationContext(),
				0,
				PushUtils.getMetaValue(this, "com.baidu.lbsapi.API_KEY"));
	}

	/**
	 * Stops push work through the activity's application context; no other state in this class
	 * changes.
	 */
	public static void stopPush(MainActivity activity) {
		PushManager.stopWork(activity.getApplicationContext());
	}
}
