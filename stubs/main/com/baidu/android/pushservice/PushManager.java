/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

/**
 * Starting work binds this device to the app's key at once, as the push service does when it is
 * reached: the app's PushMessageReceiver hears of it with a user id and a channel id.
 */
public class PushManager {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", apiKey == null ? 30603 : 0);
		String device = android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		intent.putExtra("user_id", Long.toString((apiKey + device).hashCode() & 0xffffffffL));
		intent.putExtra("channel_id", Long.toString((device + context.getPackageName()).hashCode() & 0xffffffffL));
		context.sendBroadcast(intent);
	}

	/**
	 * Empty here, whereas the Baidu push SDK's stopWork stops the push service for the app.
	 */
	public static void stopWork(Context context) {
	}
}
