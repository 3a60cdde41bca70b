/*
 * Runs a more-messages screen with a pull-to-refresh list under two tab buttons. onCreate sets the
 * layout, looks up the views, binds the tab listeners, then sets the title and builds a MoreList
 * on the list view. The listeners get this activity, so they can reach its public buttons, views
 * and moreList.
 */
package com.zallenor.shop.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.MoreList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.MoreMsgFirstClickListener;
import unnamed.MoreMsgSecondClickListener;

public class MoreMsgListActivity extends NavbarActivity {
	PullToRefreshListView listView;
	public Button firstButton;
	public Button secondButton;

	public View firstView;
	public View secondView;
	/**
	 * Null until ensureUi runs, since it is built there and not at field initialisation.
	 */
	public MoreList moreList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.more_msg_list);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(R.id.msg_list_view);

		this.firstButton = (Button) this.findViewById(R.id.first_button);
		this.secondButton = (Button) this.findViewById(R.id.second_button);
		this.firstView = (View) this.findViewById(R.id.first_view);
		this.secondView = (View) this.findViewById(R.id.second_view);
	}

	@Override
	public void bindListener() {
		firstButton.setOnClickListener(new MoreMsgFirstClickListener(this));
		secondButton.setOnClickListener(new MoreMsgSecondClickListener(this));
	}

	@Override
	public void ensureUi() {
		this.setNavbarTitleText("更多消息");
		// Built with the inherited mActivity rather than this, plus a third argument of 0.
		moreList = new MoreList(listView,this.mActivity,0);
	}
}
