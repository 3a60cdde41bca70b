/*
 * Runs the sign-in screen: phone and password inputs plus login, register and forgot-password
 * buttons. The inputs are private and read through static getters that take the activity. Each
 * button listener gets this activity, and loginCallBack is built before onCreate. ensureUi hides
 * the navbar's left side and binds the base class's getSure() and getCancal() views to their own
 * listeners.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SigninCallBack;
import unnamed.SigninToSignupClickListener;
import unnamed.SigninToPwdForgetClickListener;
import unnamed.SigninClickListener;
import unnamed.SigninShopApplyClickListener;
import unnamed.SigninLogoutDialogClickListener;

public class SigninAcivity extends NavbarActivity {
	private EditText phoneInput;
	private EditText pwdInput;
	private Button loginButton;
	private Button registerButton;
	private Button forgetButton;
	ImageView logoImage;
	
	/**
	 * These getters return null until linkUiVar has run inside onCreate.
	 */
	public static EditText getPhoneInput(SigninAcivity activity) {
		return activity.phoneInput;
	}

	public static EditText getPwdInput(SigninAcivity activity) {
		return activity.pwdInput;
	}


	/**
	 * Public and never assigned in this class.
	 */
	public UserInfo userInfo;
	public CallBack loginCallBack = new SigninCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.signin);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		phoneInput = (EditText) this.findViewById(R.id.phone_input);
		pwdInput = (EditText) this.findViewById(R.id.pwd_input);
		loginButton = (Button) this.findViewById(R.id.login_button);
		registerButton = (Button) this.findViewById(R.id.register_button);
		forgetButton = (Button) this.findViewById(R.id.forget_button);
		// logoImage is looked up but not used in this class.
		logoImage = (ImageView) this.findViewById(R.id.image1);
	}

	@Override
	public void bindListener() {
		registerButton.setOnClickListener(new SigninToSignupClickListener(this));
		forgetButton.setOnClickListener(new SigninToPwdForgetClickListener(this));
		loginButton.setOnClickListener(new SigninClickListener(this));
	}

	@Override
	public void ensureUi() {
		this.setNavbarTitleText("账号登录");
		// Passes true to the base class's hideLeft.
		this.hideLeft(true);
		// getSure() and getCancal() are bound here, after the layout is set, each to a listener
		// given this activity.
		getSure().setOnClickListener(new SigninShopApplyClickListener(this));
		getCancal().setOnClickListener(new SigninLogoutDialogClickListener(this));
	}

}
