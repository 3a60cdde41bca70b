/*
 * Shows the details of one order. ensureUi hides the content, shows a loading layout and requests
 * the order through Api using the order_sn extra. The reply goes to a FoodOrderDetailCallBack
 * holding this activity. setMenu fills the item rows and setTime fills the timeline text; setTime
 * reads orderDetail, so that field must be set before it is called.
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
import com.zallenor.shop.type.OrderDetail.OrderMenu;
import com.zallenor.shop.type.OrderDetail.Time;
import com.zallenor.shop.util.AsyncImageUtils;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.CallPhoneDialogClickListener;
import unnamed.FoodOrderCallOrFinishListener;
import unnamed.FoodOrderDetailCallBack;

/**
 * 订单详情
 */
public class FoodOrderViewActivity extends NavbarActivity {

	public ScrollView contentScroll;

	public TextView statusText, nameText, phoneText, addressText, totalText, remarkText, payText, couponText, deliveryText, invoiceText, timeText;

	LinearLayout menuLayout, timeLayout;

	Button actionButton, cancelButton, refundButton;

	public OrderDetail orderDetail;

	public boolean loaded = false;
	String orderSn;
	int type = 0;
	/**
	 * Created at construction with this activity, so it exists before ensureUi passes it to Api.
	 */
	CallBack callBack = new FoodOrderDetailCallBack(this);
	private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_order_food_view);
		// setMenu inflates rows with this inflater, so it must be set before any call to setMenu.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		actionButton = (Button) findViewById(R.id.order_view_action);
		contentScroll = (ScrollView) findViewById(R.id.content_scroll);
		statusText = (TextView) findViewById(R.id.order_view_status);
		nameText = (TextView) findViewById(R.id.order_view_name);
		phoneText = (TextView) findViewById(R.id.order_view_phone);
		addressText = (TextView) findViewById(R.id.order_view_address);
		totalText = (TextView) findViewById(R.id.order_view_total);
		remarkText = (TextView) findViewById(R.id.order_view_remark);
		payText = (TextView) findViewById(R.id.order_view_pay);
		couponText = (TextView) findViewById(R.id.order_view_coupon);
		deliveryText = (TextView) findViewById(R.id.order_view_delivery);
		invoiceText = (TextView) findViewById(R.id.order_view_invoice);
		timeText = (TextView) findViewById(R.id.order_view_time);
		menuLayout = (LinearLayout) findViewById(R.id.order_view_menu);
		timeLayout = (LinearLayout) findViewById(R.id.order_view_time_layout);
		cancelButton = (Button) findViewById(R.id.order_view_cancel);
		refundButton = (Button) findViewById(R.id.take_tab_cancel_btn);
	}

	@Override
	public void bindListener() {
		actionButton.setOnClickListener(new CallPhoneDialogClickListener(this));
	}

	@Override
	public void ensureUi() {
		// Hidden while the request is pending; this class itself never makes it visible again.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		Intent intent = this.getIntent();
		orderSn = intent.getStringExtra("order_sn");
		type = intent.getIntExtra("type", 0);
		setNavbarTitleText("订单详情");
		Api api = new Api(callBack, mApp);
		api.getOrderInfo(orderSn);
		getSure().setOnClickListener(new FoodOrderCallOrFinishListener(this));
	}

	public void setMenu(ArrayList<OrderMenu> menus) {
		// Removing the old rows first lets setMenu be called again without duplicating items; an
		// empty list leaves the layout empty.
		menuLayout.removeAllViews();
		for (int i = 0; i < menus.size(); i++) {
			// Inflated without a parent and then added, so each menu entry becomes one row in
			// menuLayout.
			View view = inflater.inflate(R.layout.order_view_menu, null);
			menuLayout.addView(view);
			ImageView pictureImage = (ImageView) view.findViewById(R.id.item_list_picture);
			TextView nameText = (TextView) view.findViewById(R.id.item_list_name);
			TextView priceText = (TextView) view.findViewById(R.id.order_view_menu_price);
			TextView numText = (TextView) view.findViewById(R.id.order_view_menu_num);
			numText.setText(menus.get(i).num);
			nameText.setText(menus.get(i).name);
			// The price is shown after the ￥ sign, as formatted by Validate.subZeroAndDot.
			priceText.setText("￥" + Validate.subZeroAndDot(menus.get(i).price));
			// img_list is the placeholder image passed to the loader along with the item's
			// picture.
			AsyncImageUtils.setImagePicasso(mContext, pictureImage, menus.get(i).picture, R.drawable.img_list);
		}
	}

	public void setTime(ArrayList<Time> times) {
		// This first text is replaced by the full string set at the end of the method.
		timeText.setText("提交时间：" + orderDetail.created_at);
		String text = "提交时间：" + orderDetail.created_at;

		for (int i = 0; i < times.size(); i++) {

			// Each type must be non-null. Types 2 to 7 each add one labeled line and any other
			// type adds nothing. For example, types 2, 9 and 3 give the submit line, then a
			// confirm line, then a delivery line.
			if (times.get(i).type.equals("2")) {
				text = text + "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("3")) {
				text = text + "\n送达时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("4")) {
				text = text + "\n用户确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("5")) {
				text = text + "\n取消时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("6")) {
				// Type 6 uses the same confirm label as type 2.
				text = text + "\n确认时间：" + Validate.timeToString2(times.get(i).time);
			} else if (times.get(i).type.equals("7")) {
				text = text + "\n申请退款时间：" + Validate.timeToString2(times.get(i).time);
			}
		}
		timeText.setText(text);
	}

}
