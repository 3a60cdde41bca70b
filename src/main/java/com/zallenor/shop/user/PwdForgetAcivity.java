/*
 * Runs a forgot-password form: phone, code and new-password inputs, a send-code view and a reset
 * button. The fields are private and reached through static getters that take the activity. The
 * send-code listener and the submit listener each get this activity, and the two callbacks are
 * built at field initialisation, before onCreate. msgSent starts a countdown timer tied to this
 * activity.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.PwdResetCallBack;
import unnamed.PwdSendCodeCallBack;
import unnamed.PwdSendCodeClickListener;
import unnamed.PwdSubmitClickListener;
import unnamed.PwdCodeCountDownTimer;

public class PwdForgetAcivity extends NavbarActivity {
	private EditText phoneInput;
	private EditText codeInput;
	private EditText newPwdInput;
	private TextView sendCodeView;
	private Button submitButton;

	public static EditText getPhoneInput(PwdForgetAcivity pwdForgetAcivity) {
		return pwdForgetAcivity.phoneInput;
	}

	public static EditText getCodeInput(PwdForgetAcivity pwdForgetAcivity) {
		return pwdForgetAcivity.codeInput;
	}

	public static EditText getNewPwdInput(PwdForgetAcivity pwdForgetAcivity) {
		return pwdForgetAcivity.newPwdInput;
	}

	public static TextView getSendCodeView(PwdForgetAcivity pwdForgetAcivity) {
		return pwdForgetAcivity.sendCodeView;
	}

	/**
	 * Built before onCreate, so the views they might touch are still null at that point.
	 */
	public CallBack sendCodeCallBack = new PwdSendCodeCallBack(this);
	public CallBack resetCallBack = new PwdResetCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.pwd_forget);
		linkUi();
		bindList();
		ensureUI();
	}

	public void linkUi() {
		// The submit button is looked up by the reset_button id.
		submitButton = (Button) this.findViewById(R.id.reset_button);
		sendCodeView = (TextView) this.findViewById(R.id.send_code_view);
		codeInput = (EditText) this.findViewById(R.id.code_input);
		// The new-password input is the view with id pwd_input.
		newPwdInput = (EditText) this.findViewById(R.id.pwd_input);
		phoneInput = (EditText) this.findViewById(R.id.phone_input);
	}

	public void bindList() {
		sendCodeView.setOnClickListener(new PwdSendCodeClickListener(this));
		submitButton.setOnClickListener(new PwdSubmitClickListener(this));
	}

	public void ensureUI() {
		this.setNavbarTitleText("忘记密码");
	}

	/**
	 * Creates and starts a new PwdCodeCountDownTimer for this activity; no reference to it is
	 * kept.
	 */
	public void msgSent() {
		PwdCodeCountDownTimer timer = new PwdCodeCountDownTimer(this);
		timer.start();
	}
}
