/*
 * Puts a screen's layout inside a shared frame that has a navigation bar and a hidden dialog, and
 * keeps references to their views. alabSetContentView must run before the methods that use those
 * views; only setNavbarTitleText works without it. The getters let a screen put its own listeners
 * on the dialog buttons and the right button. The showDialog overloads differ only in how they
 * fill the two labels.
 */
package com.zallenor.shop.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallenor.shop.R;

/**
 * A screen under a navigation bar (back on the left, a title, a button on the right that starts
 * hidden), with an in-window dialog over it. The dialog's buttons close it until a screen gives
 * them its own listeners.
 */
public class NavbarActivity extends FLActivity {
	private TextView navbarTitle;
	private Button navbarLeft;
	private Button navbarRight;
	private View dialog;
	private TextView dialogTitle;
	private TextView dialogMessage;
	private Button sure;
	private Button cancel;

	public void alabSetContentView(int layoutId) {
		// Replaces any earlier content view with the frame, so call this instead of
		// setContentView.
		setContentView(R.layout.alab_navbar_layout);
		FrameLayout content = (FrameLayout) findViewById(R.id.alab_content);
		// Inflated with attachToRoot true, so the screen's layout becomes a child of the content
		// frame.
		getLayoutInflater().inflate(layoutId, content, true);
		navbarTitle = (TextView) findViewById(R.id.alab_navbar_title);
		navbarLeft = (Button) findViewById(R.id.alab_navbar_left);
		navbarRight = (Button) findViewById(R.id.alab_navbar_right);
		dialog = findViewById(R.id.alab_dialog);
		dialogTitle = (TextView) findViewById(R.id.alab_dialog_title);
		dialogMessage = (TextView) findViewById(R.id.alab_dialog_message);
		sure = (Button) findViewById(R.id.alab_dialog_sure);
		cancel = (Button) findViewById(R.id.alab_dialog_cancel);
		// Back ends the screen without a result.
		navbarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// One shared listener: either button just hides the dialog.
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.setVisibility(View.GONE);
			}
		};
		sure.setOnClickListener(close);
		cancel.setOnClickListener(close);
	}

	/** The navbar's title; a screen without the navbar keeps it as its window title. */
	public void setNavbarTitleText(String title) {
		// navbarTitle is null only when alabSetContentView has not run.
		if (navbarTitle != null) {
			navbarTitle.setText(title);
		} else {
			setTitle(title);
		}
	}

	public void hideLeft(boolean hide) {
		// Throws when alabSetContentView has not run, as navbarLeft is still null.
		navbarLeft.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	public void hideRight(boolean hide) {
		navbarRight.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	public Button getRight() {
		return navbarRight;
	}

	/**
	 * A listener set here replaces the default close, so it must hide getDialog itself.
	 */
	public View getSure() {
		return sure;
	}

	public View getCancal() {
		return cancel;
	}

	public View getDialog() {
		return dialog;
	}

	/** A message with 确定 alone. */
	public void showDialog(String title, String message) {
		// A null cancel label hides 取消, and "" shows the default 确定.
		showDialog(title, message, null, "");
	}

	/** A message with both buttons; label names 确定. */
	public void showDialog(String title, String message, String label) {
		// "" keeps 取消 visible with its default text, and label goes on the confirm button.
		showDialog(title, message, "", label);
	}

	/** A message with both buttons; an empty label keeps the button's plain word. */
	public void showDialog(String title, String message, String cancelLabel, String sureLabel) {
		dialogTitle.setText(title);
		dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		dialogMessage.setText(message);
		// null and "" differ here: null hides cancel, "" shows it with the default text.
		cancel.setVisibility(cancelLabel == null ? View.GONE : View.VISIBLE);
		cancel.setText(TextUtils.isEmpty(cancelLabel) ? "取消" : cancelLabel);
		sure.setText(TextUtils.isEmpty(sureLabel) ? "确定" : sureLabel);
		// Put over the screen's content before it is shown.
		dialog.bringToFront();
		dialog.setVisibility(View.VISIBLE);
	}
}
