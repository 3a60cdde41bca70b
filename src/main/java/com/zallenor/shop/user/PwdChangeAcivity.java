/*
 * Runs a password-change form with three inputs and a submit button. The inputs are private, so
 * helpers such as the submit listener and the callback read them through static getters that take
 * the activity. callBack is built during field initialisation, before onCreate, so it exists
 * before any click can fire.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.PwdChangeCallBack;
import unnamed.PwdChangeSubmitClickListener;

public class PwdChangeAcivity extends NavbarActivity {
	private EditText oldPwdInput;
	private EditText newPwdInput;
	private EditText confirmPwdInput;
	
	/**
	 * These getters return null until linkUi has run inside onCreate.
	 */
	public static EditText getOldPwdInput(PwdChangeAcivity pwdChangeAcivity){
		return pwdChangeAcivity.oldPwdInput;
	}
	public static EditText getNewPwdInput(PwdChangeAcivity pwdChangeAcivity){
		return pwdChangeAcivity.newPwdInput;
	}
	public static EditText getConfirmPwdInput(PwdChangeAcivity pwdChangeAcivity){
		return pwdChangeAcivity.confirmPwdInput;
	}
	Button submitButton;

	public CallBack callBack = new PwdChangeCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.pwd_change);
		// linkUi must run before bindList, because bindList dereferences submitButton.
		linkUi();
		bindList();
		ensureUI();
	}

	public void linkUi() {
		oldPwdInput = (EditText) this.findViewById(R.id.old_pwd_input);
		newPwdInput = (EditText) this.findViewById(R.id.new_pwd_input);
		confirmPwdInput = (EditText) this.findViewById(R.id.confirm_pwd_input);
		submitButton = (Button) this.findViewById(R.id.submit_button);
	}

	public void bindList() {
		submitButton.setOnClickListener(new PwdChangeSubmitClickListener(this));
	}

	public void ensureUI() {
		this.setNavbarTitleText("修改密码");
	}

}
