/*
 * Runs the sign-up screen: phone, code, password and invite inputs, an agree toggle, a send-code
 * view, a submit button and a link to the agreement. bindList attaches a text watcher to the
 * invite input and click listeners to the other controls, each given this activity. Most fields
 * are public so those helpers can reach them, while the send-code view is private with a static
 * getter. msgSent starts a countdown timer tied to this activity.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.type.InviteType;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SignupInviteCallBack;
import unnamed.SignupCodeCountDownTimer;
import unnamed.SignupCallBack;
import unnamed.SignupSendCodeCallBack;
import unnamed.SignupInviteTextWatcher;
import unnamed.SignupSendCodeClickListener;
import unnamed.SignupAgreeToggleClickListener;
import unnamed.SignupSubmitClickListener;
import unnamed.SignupPactClickListener;
import unnamed.SignupBackClickListener;

public class SignupAcivity extends NavbarActivity {
	public EditText phoneInput;
	public EditText codeInput;
	public EditText pwdInput;
	public EditText inviteInput;
	public TextView protocolView;
	public Button submitButton;
	public Button agreeCheck;
	public InviteType inviteType;
	/**
	 * Starts false; it is public so helpers given this activity can reach it.
	 */
	public boolean agreed = false;
	private TextView sendCodeView;
	private TextView pactLinkView;

	/**
	 * Returns null until linkUi has run inside onCreate.
	 */
	public static TextView getSendCodeView(SignupAcivity activity) {
		return activity.sendCodeView;
	}

	/**
	 * All three are built before onCreate.
	 */
	public CallBack inviteCallBack = new SignupInviteCallBack(this);
	public CallBack signupCallBack = new SignupCallBack(this);
	public CallBack sendCodeCallBack = new SignupSendCodeCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.signup);
		linkUi();
		bindList();
		ensureUI();
	}

	public void linkUi() {
		// The agreement link is the view with id signin_link.
		pactLinkView = (TextView) this.findViewById(R.id.signin_link);
		sendCodeView = (TextView) this.findViewById(R.id.send_code_view);
		agreeCheck = (Button) this.findViewById(R.id.agree_check);
		// The agree toggle is put in the selected state as soon as it is found, before any
		// listener is attached.
		agreeCheck.setSelected(true);
		submitButton = (Button) this.findViewById(R.id.submit_button);
		phoneInput = (EditText) this.findViewById(R.id.phone_input);
		codeInput = (EditText) this.findViewById(R.id.code_input);
		pwdInput = (EditText) this.findViewById(R.id.pwd_input);
		inviteInput = (EditText) this.findViewById(R.id.invite_input);
		protocolView = (TextView) this.findViewById(R.id.protocol_view);
	}

	public void bindList() {
		// Every later edit of the invite text reaches SignupInviteTextWatcher with this activity.
		inviteInput.addTextChangedListener(new SignupInviteTextWatcher(this));
		sendCodeView.setOnClickListener(new SignupSendCodeClickListener(this));
		agreeCheck.setOnClickListener(new SignupAgreeToggleClickListener(this));
		submitButton.setOnClickListener(new SignupSubmitClickListener(this));
		pactLinkView.setOnClickListener(new SignupPactClickListener(this));
	}

	public void ensureUI() {
		this.setNavbarTitleText("账号注册");
		// The base class's getSure() view is bound to SignupBackClickListener after the layout is
		// set.
		getSure().setOnClickListener(new SignupBackClickListener(this));
	}

	/**
	 * Creates and starts a new SignupCodeCountDownTimer for this activity; no reference to it is
	 * kept.
	 */
	public void msgSent() {
		SignupCodeCountDownTimer timer = new SignupCodeCountDownTimer(this);
		timer.start();
	}
}
