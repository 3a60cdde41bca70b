/*
 * Runs an account-settings screen with two clickable rows and a logout button. onCreate sets the
 * layout, looks up the rows and button, binds a listener to each, then sets the title and binds
 * the base class's getSure() view to a sign-out confirmation listener. Every listener is given
 * this activity.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.SettingUpdateInfoClickListener;
import unnamed.SettingPwdChangeClickListener;
import unnamed.SettingSignoutClickListener;
import unnamed.SettingConfirmSignoutClickListener;

public class SettingActivity extends NavbarActivity {
	LinearLayout firstItem;
	LinearLayout secondItem;
	Button logoutButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.setting);
		linkUiVar();
		bindListener();
		ensureUi();

	}

	@Override
	public void linkUiVar() {
		firstItem = (LinearLayout) this.findViewById(R.id.first_item);
		secondItem = (LinearLayout) this.findViewById(R.id.second_item);
		logoutButton = (Button) this.findViewById(R.id.logout_button);
	}

	@Override
	public void bindListener() {
		firstItem.setOnClickListener(new SettingUpdateInfoClickListener(this));
		secondItem.setOnClickListener(new SettingPwdChangeClickListener(this));
		// The logout button and the getSure() view get separate listeners.
		logoutButton.setOnClickListener(new SettingSignoutClickListener(this));
	}

	@Override
	public void ensureUi() {
		this.setNavbarTitleText("账号设置");
		// getSure() is bound here, after bindListener, once the layout has been set.
		getSure().setOnClickListener(new SettingConfirmSignoutClickListener(this));
	
	}

}
