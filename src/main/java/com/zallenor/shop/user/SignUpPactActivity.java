/*
 * Shows a text screen for the sign-up agreement. It shows a loading layout, then posts
 * SignUpPactLoadRunnable with this activity after 200 milliseconds.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SignUpPactLoadRunnable;

public class SignUpPactActivity extends NavbarActivity {
	public TextView contentView;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String contentText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.signup_pact);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	@Override
	public void linkUiVar() {
		contentView = (TextView) findViewById(R.id.content_view);
	}

	@Override
	public void bindListener() {

	}

	@Override
	public void ensureUi() {
		this.setNavbarTitleText("注册协议");
		showLoadingLayout("努力加载……");
		// A no-argument Handler uses the current thread's Looper, so the runnable runs on this
		// thread after 200 ms.
		new Handler().postDelayed(new SignUpPactLoadRunnable(this), 200);
	}
}
