/*
 * Runs a shop-info edit screen with name, phone, mobile and remark inputs, their labels and a save
 * button. On start it hides the content scroll view, shows a loading layout and requests the
 * current info through Api, with loadCallBack as the receiver. The save listener gets this
 * activity, and infoCallBack and loadCallBack are built before onCreate. Public fields let these
 * helpers read and fill the views and userInfo.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.UpdateInfoCallBack;
import unnamed.UpdateInfoLoadCallBack;
import unnamed.UpdateInfoSaveClickListener;

public class UpdateInfoActivity extends NavbarActivity {
	public ScrollView contentScroll;
	public EditText nameInput;
	public EditText phoneInput;
	public EditText mobileInput;
	public EditText remarkInput;
	public TextView nameLabel;
	public TextView phoneLabel;
	public TextView mobileLabel;
	Button saveButton;
	/**
	 * Public and not assigned in this class.
	 */
	public UserInfo userInfo;
	public CallBack infoCallBack = new UpdateInfoCallBack(this);
	/**
	 * Both callbacks get this activity at field initialisation, so the views they use are null
	 * until onCreate has run linkUiVar.
	 */
	public CallBack loadCallBack = new UpdateInfoLoadCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.update_info);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	@Override
	public void linkUiVar() {
		contentScroll = (ScrollView) findViewById(R.id.content_scroll);
		nameInput = (EditText) findViewById(R.id.name_input);
		phoneInput = (EditText) findViewById(R.id.tel_input);
		// mobileInput is bound to the view with id invite_input, and phoneInput to tel_input. If
		// those layout ids change, these lookups must change with them.
		mobileInput = (EditText) findViewById(R.id.invite_input);
		remarkInput = (EditText) findViewById(R.id.remark_input);
		nameLabel = (TextView) findViewById(R.id.name_label);
		phoneLabel = (TextView) findViewById(R.id.phone_label);
		// mobileLabel is the view with id address_label.
		mobileLabel = (TextView) findViewById(R.id.address_label);
		saveButton = (Button) findViewById(R.id.submit_button);
	}
	@Override
	public void bindListener(){
		saveButton.setOnClickListener(new UpdateInfoSaveClickListener(this));
	}
	@Override
	public void ensureUi(){
		this.setNavbarTitleText("修改商家消息");
		// The scroll view starts hidden, and this class never shows it again.
		contentScroll.setVisibility(View.GONE);
		this.showLoadingLayout("努力加载中...");
		// The request starts only after linkUiVar has run, so the fields loadCallBack uses are
		// already set when it is called.
		new Api(loadCallBack, mApp).get_Info();
	}
}
