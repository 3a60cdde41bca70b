/*
 * Loads the shop's takeout notice and lets the user change it. ensureUI hides the content, shows a
 * loading layout and calls Api.getTakeoutNotice with loadCallBack, then wires the right navbar
 * button to ShopTakeSubmitClickListener. The notice, edit field and scroll view are public, and
 * the listener and callback objects are given this.
 */
package com.zallenor.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.Notice;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.ShopTakeLoadCallBack;
import unnamed.ShopTakeSaveCallBack;
import unnamed.ShopTakeSubmitClickListener;

/**
 *	外卖须知
 */
public class ShopTakeAcivity extends NavbarActivity {

	public Notice notice;
	public EditText noticeEdit;
	public ScrollView contentScroll;

	public CallBack loadCallBack = new ShopTakeLoadCallBack(this);
	public CallBack saveCallBack =  new ShopTakeSaveCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alabSetContentView(R.layout.activity_shop_take);

		linkUi();
		bindList();
		ensureUI();
	}

	public void linkUi() {
		noticeEdit = (EditText) findViewById(R.id.notice_text);
		contentScroll = (ScrollView) findViewById(R.id.contentScroll);
	}

	/**
	 * Empty; the only click handler on this screen is attached in ensureUI.
	 */
	public void bindList() {}

	public void ensureUI() {
		setNavbarTitleText("外卖须知");
		// The content stays hidden while only the loading layout is shown.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		new Api(loadCallBack, mApp).getTakeoutNotice();
		
		getRight().setText("修改");
		getRight().setOnClickListener(new ShopTakeSubmitClickListener(this));
	}
}
