/*
 * An Application subclass that stores itself in a static field on creation, wraps the default
 * shared preferences, and registers a receiver for download-complete broadcasts. Preference writes
 * remove the key on false or empty values, and reads return null for missing or empty strings, so
 * callers only ever see null or non-empty text. The identity, token, URL, login and user-type
 * helpers build on those reads, and installPackage hands an APK file to the system installer.
 */
package com.zallenor.shop;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.baidu.frontia.FrontiaApplication;

import java.io.File;
import java.util.Random;

import unnamed.DownloadCompleteReceiver;

@SuppressLint("NewApi")
public class MainApplication extends FrontiaApplication {
	private final String logTag = "MainApplication";
	private SharedPreferences prefs;

	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static MainApplication instance = null;
	private BroadcastReceiver downloadReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		instance = this;
		downloadReceiver = new DownloadCompleteReceiver(this);
		registerReceiver(downloadReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	public static MainApplication getInstance() {
		return instance;
	}

	public SharedPreferences getPref() {
		return prefs;
	}

	public void setPreference(String key, boolean value) {
		// false is stored as absence, so a later getBoolean returns its default instead of reading
		// false.
		if (value == false) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putBoolean(key, value).commit();
		}
	}

	public void setPreference(String key, String value) {
		// Null and empty strings both remove the key, so this method never stores an empty value.
		if (TextUtils.isEmpty(value)) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}

	public String getPreference(String key) {
		String output = null;
		String value = prefs.getString(key, null);
		// Empty stored strings are mapped to null, so the result is either null or non-empty.
		if (!TextUtils.isEmpty(value)) {
			output = value;
		}
		return output;
	}

	public String getImei() {
		// The value is computed once and then cached. With no stored value and an empty MAC, the
		// result is "random_imei_" plus a number from 0 to 999999, and it is saved so later calls
		// return the same string.
		String imei = getPreference("local.imei");
		if (TextUtils.isEmpty(imei)) {
			WifiManager wifi = (WifiManager) getBaseContext().getSystemService(
					Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			imei = info.getMacAddress();
			if (TextUtils.isEmpty(imei)) {
				imei = "random_imei_" + new Random(System.currentTimeMillis()).nextInt(1000000);
			}
			
			this.setPreference("local.imei", imei);
		}
		return imei;
	}

	public String getToken() {
		String token = getPreference("local.zallenor.shop.token");
		// getPreference already returns null for empty values, so the result is null or non-empty.
		if (TextUtils.isEmpty(token)) {
			token = null;
		}
		return token;
	}

	public String getUrl() {
		String u = getPreference("local.url");
		if (TextUtils.isEmpty(u)) {
			u = null;
		}
		return u;
	}

	public boolean isLogged() {
		String token = getPreference("local.zallenor.shop.token");
		// Logged in means a non-empty token is stored; saving an empty token through setPreference
		// removes it and so logs out.
		if (TextUtils.isEmpty(token)) {
			return false;
		}
		return true;
	}

	public Boolean installPackage(File file) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// NEW_TASK is required because the intent is started from an application context rather
		// than an activity. The method returns true whenever startActivity does not throw.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		return true;
	}

	public int getUserType(String userType) {
		int type = 1;
		// The argument is overwritten by the stored preference, so whatever value is passed in is
		// ignored.
		userType = getPreference("local.zallenor.shop.type");
		// Each known string maps to the same number; null or any other value, for example "5",
		// leaves the default of 1.
		if (userType != null && userType.equals("3")) {
			type = 3;
		} else if (userType != null && userType.equals("1")) {
			type = 1;
		}else if (userType != null && userType.equals("301")) {
			type = 301;
		}else if (userType != null && userType.equals("302")) {
			type = 302;
		}else if (userType != null && userType.equals("16")) {
			type = 16;
		}else if (userType != null && userType.equals("17")) {
			type = 17;
		}else if (userType != null && userType.equals("18")) {
			type = 18;
		}else if (userType != null && userType.equals("19")) {
			type = 19;
		}else if (userType != null && userType.equals("20")) {
			type = 20;
		}else if (userType != null && userType.equals("21")) {
			type = 21;
		}else if (userType != null && userType.equals("22")) {
			type = 22;
		}else if (userType != null && userType.equals("23")) {
			type = 23;
		}else if (userType != null && userType.equals("24")) {
			type = 24;
		}
		return type;
	}
}
