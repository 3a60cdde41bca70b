/*
 * Caches the application, the activity and the context in onCreate for subclasses, and gives them
 * empty setup hooks to override and call in their own order. Two overlay views, a loading layer
 * and a tips layer, are inflated on first use and added over the content. Showing one layer hides
 * the other, so at most one is visible. Small helpers cover toasts, alerts, the soft keyboard,
 * screen width and broadcasting an action.
 */
package com.zallenor.shop.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenor.shop.MainApplication;
import com.zallenor.shop.R;

/**
 * Base of every screen: the application, the loading and tips layers laid over the content, and
 * the linkUiVar/bindListener/ensureUi steps that each screen runs itself after its content view.
 */
public class FLActivity extends Activity {
	/**
	 * Per-subclass tag, since getClass returns the runtime class.
	 */
	public String TAG = getClass().getSimpleName();
	public MainApplication mApp;
	public Activity mActivity;
	public Context mContext;
	/**
	 * Both layers stay null until first shown; the hide methods check for that.
	 */
	private View loadingLayer;
	private View tipsLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = (MainApplication) getApplication();
		mActivity = this;
		mContext = this;
	}

	/**
	 * Empty hooks: nothing here calls them, so each screen runs them from its own onCreate.
	 */
	public void linkUiVar() {
	}

	public void bindListener() {
	}

	public void ensureUi() {
	}

	/** Adds a layer over the window's content once, again if a new content view removed it. */
	private View layer(View layer, int layoutId) {
		if (layer == null) {
			// Inflated without a parent; the size comes from the LayoutParams given when it is
			// added.
			layer = getLayoutInflater().inflate(layoutId, null);
		}
		// setContentView replaces the content and detaches an earlier layer, so a null parent
		// means it must be added again.
		if (layer.getParent() == null) {
			addContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Put over content views added later.
		layer.bringToFront();
		layer.setVisibility(View.VISIBLE);
		return layer;
	}

	public void showLoadingLayout(String text) {
		// The tips layer is hidden so that the loading layer is the only layer on show.
		if (tipsLayer != null) {
			tipsLayer.setVisibility(View.GONE);
		}
		loadingLayer = layer(loadingLayer, R.layout.fl_loading_layer);
		((TextView) loadingLayer.findViewById(R.id.fl_loading_text)).setText(text);
	}

	public void dismissLoadingLayout() {
		if (loadingLayer != null) {
			loadingLayer.setVisibility(View.GONE);
		}
	}

	/** A layer with a title, a message and one button; the button hides it, then runs listener. */
	public void showTipsLayout(String title, String message, String buttonText,
			final View.OnClickListener listener) {
		// The loading layer is hidden so that the tips layer replaces it.
		dismissLoadingLayout();
		tipsLayer = layer(tipsLayer, R.layout.fl_tips_layer);
		((TextView) tipsLayer.findViewById(R.id.fl_tips_title)).setText(title);
		((TextView) tipsLayer.findViewById(R.id.fl_tips_message)).setText(message);
		Button button = (Button) tipsLayer.findViewById(R.id.fl_tips_button);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hidden before the listener runs, so a listener that shows another tips message
				// leaves it visible.
				tipsLayer.setVisibility(View.GONE);
				if (listener != null) {
					listener.onClick(view);
				}
			}
		});
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showAlert(String message) {
		// A null button listener means the button only closes the dialog.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", null).show();
	}

	public void hideSoftInput(View view) {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view has to be attached to the window for its token to hide the keyboard.
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** Screen width in pixels. */
	public int getWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public void sendBroadcast(String action) {
		// Broadcasts an Intent that carries nothing but the action.
		sendBroadcast(new Intent(action));
	}
}
