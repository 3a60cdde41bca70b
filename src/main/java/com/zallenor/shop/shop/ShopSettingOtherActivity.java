/*
 * Edits one time range for the shop settings and submits it from the navbar's right button.
 * ensureUi reads notice and hours_between from the launching Intent and, when hours_between holds
 * a dash, splits it to prefill the start and end buttons. Dialog ids 1 and 2 build 24-hour time
 * pickers, each with its own listener. A BroadcastReceiver for the com.zallenor.shop.update action
 * is registered in onCreate and removed in onDestroy. The buttons and both strings are public, and
 * every listener and callback object is given this.
 */
package com.zallenor.shop.shop;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.Calendar;

import unnamed.ShopSettingOtherSaveCallBack;
import unnamed.ShopSettingOtherTimeReceiver;
import unnamed.ShopSettingOtherStartClickListener;
import unnamed.ShopSettingOtherEndClickListener;
import unnamed.ShopSettingOtherPeriodClickListener;
import unnamed.ShopSettingOtherSubmitClickListener;
import unnamed.ShopSettingOtherTimeListener1;
import unnamed.ShopSettingOtherTimeListener2;

public class ShopSettingOtherActivity extends NavbarActivity {

	public Button startButton;
	public Button endButton;
	/**
	 * Overwritten in each onCreateDialog case and read only there to seed the picker hour.
	 */
	private Calendar calendar = null;
	
	/**
	 * Both come from Intent extras in ensureUi and are null when the launching Intent does not
	 * carry that extra.
	 */
	public String notice;
	public String hours_between;
	
	LinearLayout periodLayout;

	BroadcastReceiver timeReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_shop_setting_other);

		linkUiVar();
		bindListener();
		
		ensureUi();
		// Created after ensureUi, so the receiver is registered only once the buttons and both
		// strings are set.
		timeReceiver = new ShopSettingOtherTimeReceiver(this);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(timeReceiver, new IntentFilter("com.zallenor.shop.update"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this call the receiver registered in onCreate would stay registered after the
		// activity is gone.
		unregisterReceiver(timeReceiver);
	}
	
	
	@Override
	public void linkUiVar() {
		startButton = (Button) findViewById(R.id.start_button);
		endButton = (Button) findViewById(R.id.end_button);
		periodLayout = (LinearLayout) findViewById(R.id.layout4);
	}

	@Override
	public void bindListener() {
		startButton.setOnClickListener(new ShopSettingOtherStartClickListener(this));
		
		endButton.setOnClickListener(new ShopSettingOtherEndClickListener(this));
		
		periodLayout.setOnClickListener(new ShopSettingOtherPeriodClickListener(this));
	}

	@Override
	public void ensureUi() {
		setNavbarTitleText("商家设置");
		
		notice = getIntent().getStringExtra("notice");
		hours_between = getIntent().getStringExtra("hours_between");
		
		// The buttons are prefilled only when hours_between contains a dash. "09:00-18:00" gives
		// start "09:00" and end "18:00", "09:00-" an empty end, and text after a second dash is
		// ignored. Otherwise the buttons keep their layout text.
		if (hours_between != null && hours_between.length() > 0 && hours_between.contains("-")) {
			// The -1 limit keeps a trailing empty entry, so "09:00-" still yields two elements;
			// with the default limit that input gives one element and times[1] would throw
			// ArrayIndexOutOfBoundsException.
			String[] times = hours_between.split("-", -1);
			startButton.setText(times[0]);
			endButton.setText(times[1]);
		}
		
		
		hideRight(false);
		getRight().setText("提交");
		getRight().setOnClickListener(new ShopSettingOtherSubmitClickListener(this));
		
	}
	
	/**
	 * Created during construction and holds this activity.
	 */
	public CallBack saveCallBack = new ShopSettingOtherSaveCallBack(this);
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new ShopSettingOtherTimeListener1(this), 
					calendar.get(Calendar.HOUR_OF_DAY), 
					0, true);
			break;
		case 2:
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(this, new ShopSettingOtherTimeListener2(this), 
					calendar.get(Calendar.HOUR_OF_DAY),
					0, true);
			break;
		}
		return dialog;
	}

	/**
	 * Same two-digit padding as ShopSettingAcivity.formatTime, e.g. (7, 0) gives "07:00".
	 */
	public static String formatTime(int hour, int minute) {
		String timeString = null;

		if (hour < 10 && minute < 10) {
			timeString = "0" + hour + ":0" + minute;
		} else if (hour < 10) {
			timeString = "0" + hour + ":" + minute;
		} else if (minute < 10) {
			timeString = "" + hour + ":0" + minute;
		} else {
			timeString = "" + hour + ":" + minute;
		}
		return timeString;
	}
	
}
