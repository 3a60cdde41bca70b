/*
 * Stand-in replacement of the mslibs helper library's CallBack, written for this app from its
 * callers: the receiver of one Api request's result.
 */
package com.mslibs.api;

import android.util.Log;

public abstract class CallBack {
	private int code;

	public CallBack() {
	}

	/** The request succeeded; response is the reply's data (may be null). */
	public abstract void onSuccess(String response);

	/** The request failed; message is never null. Does nothing visible by itself. */
	public void onFailure(String message) {
		Log.w("CallBack", "failure " + code + ": " + message);
	}

	/** The reply's code, set before onSuccess/onFailure. */
	public void setCode(int code) {
		this.code = code;
	}
}
