/*
 * Shows the details of one takeout order. onCreate binds the views, wires the call, confirm and
 * cancel buttons to listeners built with this activity, hides the content behind a loading message
 * and asks an Api for takeoutOrderInfo of the "order_sn" extra, passing orderCallBack. The class
 * holds two public callbacks, but only orderCallBack is handed to an Api here. setTimeText is
 * static and works through the instance it is given. It reads orderDetail and timeText, so both
 * must be set first. setMenu rebuilds the meal rows with the inflater made in onCreate.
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
import com.zallenor.shop.type.TakeOutDetail;
import com.zallenor.shop.type.TakeOutDetail.MealMenu;
import com.zallenor.shop.type.TakeOutDetail.Time;
import com.zallenor.shop.util.AsyncImageUtils;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.TakeOrderConfirmCallBack;
import unnamed.TakeOrderDetailCallBack;
import unnamed.TakeOrderCallPhoneClick;
import unnamed.TakeOrderConfirmClick;
import unnamed.TakeOrderCancelClick;
import unnamed.TakeOrderCallOrFinishClick;

public class TakeOrderViewActivity extends NavbarActivity {

	Button callButton;

	private LayoutInflater inflater;
	public ScrollView scrollView;
	public TextView statusText;
	public TextView nameText;
	public TextView phoneText;
	public TextView addressText;
	public TextView totalText;
	public TextView payText;
	public TextView dateText;
	public TextView deliverText;
	public TextView remarkText;
	public TextView phoneNumText;
	public TextView codeText;
	public TextView timeText;
	LinearLayout menuLayout;
	public TakeOutDetail orderDetail;
	Button firstButton;
	Button secondButton;
	public LinearLayout timeLayout;

	public String orderSn;
	public boolean isLoaded = false;

	/**
	 * Public and starts at 2; this class does not change it.
	 */
	public int type = 2;

	/**
	 * Built with this activity but not passed to any Api in this class. Other code holding the
	 * activity can reach it because it is public.
	 */
	public CallBack callBack = new TakeOrderConfirmCallBack(this);
	/**
	 * The Api that ensureUi creates gets this callback for the takeout order request.
	 */
	public CallBack orderCallBack = new TakeOrderDetailCallBack(this);

	/**
	 * linkUiVar must run before bindListener and ensureUi, because both use the view fields it
	 * fills.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_takeout_order_detail);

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
		// Unlike OrderOtherViewActivity, payText is bound to order_pay_way here, and order_method
		// goes to dateText.
		payText = (TextView) findViewById(R.id.order_pay_way);
		dateText = (TextView) findViewById(R.id.order_method);
		deliverText = (TextView) findViewById(R.id.order_delivery);
		remarkText = (TextView) findViewById(R.id.order_remark);
		phoneNumText = (TextView) findViewById(R.id.order_phone_num);
		codeText = (TextView) findViewById(R.id.order_code);
		timeText = (TextView) findViewById(R.id.order_time);
		menuLayout = (LinearLayout) findViewById(R.id.menu_list);

		timeLayout = (LinearLayout) findViewById(R.id.time_layout);
		firstButton = (Button) findViewById(R.id.first_btn);
		secondButton = (Button) findViewById(R.id.cancel_button);
	}

	@Override
	public void bindListener() {
		// Each listener is given this activity, so it can read the public fields such as orderSn
		// and orderDetail.
		callButton.setOnClickListener(new TakeOrderCallPhoneClick(this));
		firstButton.setOnClickListener(new TakeOrderConfirmClick(this));
		secondButton.setOnClickListener(new TakeOrderCancelClick(this));
	}

	@Override
	public void ensureUi() {
		setNavbarTitleText("订单详情");
		scrollView.setVisibility(View.GONE);
		// The content stays hidden and a loading message shows while the request is pending.
		showLoadingLayout("努力加载中...");

		Intent intent = this.getIntent();
		// Public, so objects holding this activity can read it. It is null if the intent has no
		// "order_sn" extra.
		orderSn = intent.getStringExtra("order_sn");

		Api api = new Api(orderCallBack, mApp);
		api.takeoutOrderInfo(orderSn);

		// The navbar's button from getSure gets a listener that is built with this activity.
		getSure().setOnClickListener(new TakeOrderCallOrFinishClick(this));
	}

	/**
	 * Builds one multi-line text. It starts with the submit time, then adds one line per entry of
	 * type "2" to "7" and skips other types; "2" and "6" share the confirm label. For example,
	 * types "3" and "7" give three lines: submit, delivered and refund request. A null
	 * self.orderDetail or a null entry type throws.
	 */
	public static void setTimeText(TakeOrderViewActivity self, ArrayList<Time> times) {
		// created_at is shown raw, while each entry's time goes through Validate.timeToString2.
		self.timeText.setText("提交时间：" + self.orderDetail.created_at);
		String text = "提交时间：" + self.orderDetail.created_at;
		for (int i = 0; i < times.size(); i++) {
			if (times.get(i).type.equals("2")) {
				text += "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("3")) {
				text += "\n送达时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("4")) {
				text += "\n用户确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("5")) {
				text += "\n取消时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("6")) {
				text += "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("7")) {
				text += "\n申请退款时间：" + Validate.timeToString2(times.get(i).time);
			}
		}
		self.timeText.setText(text);
	}

	/**
	 * Clears the old rows first, so a repeated call replaces the list instead of appending a
	 * second copy. An empty list leaves the layout empty.
	 */
	public void setMenu(ArrayList<MealMenu> menus) {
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

}
