/*
 * Stand-in replacement of the mslibs helper library's BaseApi, written for this app from its
 * callers. Each request's reply goes through parse(); its result reaches the CallBack on the
 * thread that created the Api (the main thread), a failure as a message that is never null.
 */
package com.mslibs.api;

import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;

import cz.msebera.android.httpclient.Header;

public abstract class BaseApi {
	protected CallBack mCallBack;
	protected TextHttpResponseHandler handler = new TextHttpResponseHandler() {
		@Override
		public void onStart() {
			BaseApi.this.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			String data;
			try {
				data = parse(content);
			} catch (ResponseException e) {
				fail(e.getMessage() == null ? "" : e.getMessage(), statusCode);
				return;
			} catch (JSONException e) {
				fail("数据解析失败", statusCode);
				return;
			}
			BaseApi.this.onSuccess();
			if (mCallBack != null) {
				mCallBack.onSuccess(data);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
			fail("网络连接失败，请检查网络", statusCode);
		}
	};

	public BaseApi() {
	}

	public BaseApi(CallBack callBack) {
		mCallBack = callBack;
	}

	private void fail(String message, int code) {
		onFailure(message, code);
		if (mCallBack != null) {
			mCallBack.onFailure(message);
		}
	}

	/** Turns a reply's body into the data handed to onSuccess, or throws for a failure. */
	public abstract String parse(String content) throws ResponseException, JSONException;

	public abstract void onStart();

	public abstract void onSuccess();

	public abstract void onFailure(String message, int code);

	public abstract void start();

	public abstract void retry();
}
