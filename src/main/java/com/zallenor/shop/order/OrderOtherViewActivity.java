/*
 * Shows the details of one order. onCreate binds the layout's views, gives the call button its
 * listener, hides the content behind a loading message and asks an Api, built with callBack, for
 * the order named by the "order_sn" extra. Most views and orderDetail are public fields, so the
 * listener and callback objects that are given this activity can reach them. setMenu and setTime
 * fill the menu rows and the time text. setTime reads orderDetail, so that field must be set
 * before it runs.
 */
package com.zallenor.shop.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.OrderDetail;
import com.zallenor.shop.util.AsyncImageUtils;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.OtherOrderDetailCallBack;
import unnamed.OtherOrderCallPhoneClickListener;
import unnamed.OtherOrderCallOrFinishListener;

public class OrderOtherViewActivity extends NavbarActivity {

	Button callButton;

	public ScrollView scrollView;
	public TextView statusText;
	public TextView nameText;
	public TextView phoneText;
	public TextView addressText;
	public TextView totalText;
	public TextView payText;
	public TextView timeText;
	LinearLayout menuLayout;
	public OrderDetail orderDetail;
	Button firstButton;
	Button secondButton;
	LinearLayout timeLayout;

	public boolean isLoaded = false;

	int type = 0;

	String orderSn;
	private LayoutInflater inflater;

	/**
	 * Built once with this activity when the instance is constructed. ensureUi then hands it to
	 * the Api that asks for the order.
	 */
	CallBack callBack = new OtherOrderDetailCallBack(this);

	/**
	 * The order of calls matters: linkUiVar must fill the view fields before bindListener and
	 * ensureUi use them, and the inflater must exist before setMenu builds rows.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_order_view);

		// setMenu uses this inflater to build one row per menu entry.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		callButton = (Button) findViewById(R.id.confirm_btn);

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		statusText = (TextView) findViewById(R.id.order_status);
		nameText = (TextView) findViewById(R.id.order_name);
		phoneText = (TextView) findViewById(R.id.order_phone);
		addressText = (TextView) findViewById(R.id.order_addr);
		totalText = (TextView) findViewById(R.id.order_total);
		payText = (TextView) findViewById(R.id.order_method);
		timeText = (TextView) findViewById(R.id.order_time);
		menuLayout = (LinearLayout) findViewById(R.id.menu_list);

		timeLayout = (LinearLayout) findViewById(R.id.time_layout);
		firstButton = (Button) findViewById(R.id.first_btn);
		secondButton = (Button) findViewById(R.id.cancel_button);
	}

	@Override
	public void bindListener() {
		callButton.setOnClickListener(new OtherOrderCallPhoneClickListener(this));
	}

	@Override
	public void ensureUi() {
		// The content stays hidden and a loading message shows while the request is pending.
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");

		Intent intent = this.getIntent();
		// If the intent carries no "order_sn" extra, this is null and is passed to orderInfo as it
		// is.
		orderSn = intent.getStringExtra("order_sn");
		// Read from the intent and defaults to 0 when the extra is absent; this class only stores
		// it.
		type = intent.getIntExtra("type", 0);

		setNavbarTitleText("订单详情");

		Api api = new Api(callBack, mApp);

		api.orderInfo(orderSn);

		// The navbar's button from getSure gets a listener that is built with this activity.
		getSure().setOnClickListener(new OtherOrderCallOrFinishListener(this));
	}

	/**
	 * Clears the old rows first, so a repeated call replaces the list instead of appending a
	 * second copy. An empty list leaves the layout empty.
	 */
	public void setMenu(ArrayList<OrderDetail.OrderMenu> menus) {
		menuLayout.removeAllViews();
		for (int i = 0; i < menus.size(); i++) {
			View view = inflater.inflate(R.layout.listitem_menu, null);
			menuLayout.addView(view);

			ImageView imageView = (ImageView) view.findViewById(R.id.menu_image);
			TextView nameText = (TextView) view.findViewById(R.id.menu_name);
			TextView priceText = (TextView) view.findViewById(R.id.menu_price);
			TextView numText = (TextView) view.findViewById(R.id.menu_num);

			numText.setText(menus.get(i).num);
			// The raw price goes through Validate.subZeroAndDot and then gets a yuan sign in
			// front.
			priceText.setText("￥" + Validate.subZeroAndDot(menus.get(i).price));
			// The picture loads through Picasso, with default_list_item passed as the default
			// drawable.
			AsyncImageUtils.setImagePicasso(mContext, imageView, menus.get(i).picture,
					R.drawable.default_list_item);
			nameText.setText(menus.get(i).name);
		}
	}

	/**
	 * Builds one multi-line text. It starts with the booking time, then adds one line per entry of
	 * type "2", "5", "6" or "7" and skips every other type. For example, entries of type "2", "9"
	 * and "5" give three lines: booking, confirm and cancel. An entry whose type is null throws on
	 * equals.
	 */
	public void setTime(ArrayList<OrderDetail.Time> times) {
		// created_at is shown raw, while each entry's time goes through Validate.timeToString2.
		timeText.setText("预订时间：" + orderDetail.created_at);
		String text = "预订时间：" + orderDetail.created_at;
		for (int i = 0; i < times.size(); i++) {
			if (times.get(i).type.equals("2")) {
				text += "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("5")) {
				text += "\n取消时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("6")) {
				text += "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("7")) {
				text += "\n申请退款时间：" + Validate.timeToString2(times.get(i).time);
			}
		}
		timeText.setText(text);
	}

}
