/*
 * Shows a pull-to-refresh list of codes with two pairs of tab buttons. onCreate inflates the
 * layout, then linkUiVar finds the views, bindListener attaches a click listener to the back
 * button and to each of the four tabs, and ensureUi marks the validated tab as selected and builds
 * a CodeList over the list view with type 301. The order matters because bindListener and ensureUi
 * dereference fields that only linkUiVar assigns.
 */
package com.zallenor.shop.code;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.CodeList;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.CodeListCloseClickListener;
import unnamed.CodeListTypeOneClickListener;
import unnamed.CodeListTypeTwoClickListener;
import unnamed.CodeListSelectOneClickListener;
import unnamed.CodeListSelectTwoClickListener;

public class CodeListActivity extends NavbarActivity {
	PullToRefreshListView listView; //消费列表view
	ImageButton backButton; //后退按钮
	
	/**
	 * These tab and indicator fields are public, so they can be reached from outside this class.
	 */
	public Button firstTab; //第一个标签
	public Button secondTab; //第二个标签
	public View firstIndicator; //第一个指示器
	public View secondIndicator; //第二个指示器
	public Button unvalidatedTab; //未验证
	public Button validatedTab; //已验证
	
	public CodeList codeList; //消费列表
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_list);

		linkUiVar();
		
		bindListener();
		
		ensureUi();
	} //end onCreate
	
	@Override
	public void linkUiVar() {
		//信息列表view
		listView = (PullToRefreshListView)findViewById(R.id.list_view);
		
		firstTab = (Button)findViewById(R.id.first_tab);
		secondTab = (Button)findViewById(R.id.second_tab);
		firstIndicator = (View)findViewById(R.id.first_indicator);
		secondIndicator = (View)findViewById(R.id.second_indicator);
		
		//后退按钮
		backButton = (ImageButton)findViewById(R.id.back_button);	
		//已验证和未验证
		unvalidatedTab = (Button)findViewById(R.id.unvalidated_tab);
		validatedTab = (Button)findViewById(R.id.validated_tab);
	} //end linkUiVar

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new CodeListCloseClickListener(this));
		
		firstTab.setOnClickListener(new CodeListTypeOneClickListener(this));
		secondTab.setOnClickListener(new CodeListTypeTwoClickListener(this));
		
		// validatedTab takes the SelectOne listener and unvalidatedTab takes SelectTwo; ensureUi
		// starts with validatedTab selected.
		validatedTab.setOnClickListener(new CodeListSelectOneClickListener(this));
		unvalidatedTab.setOnClickListener(new CodeListSelectTwoClickListener(this));
	} //end bindListener

	/**
	 * Runs after linkUiVar, so listView is already found when the CodeList is created; the list is
	 * then kept in the public codeList field.
	 */
	@Override
	public void ensureUi() {
		// 选中已验证
		validatedTab.setSelected(true);
		// 取消选中未验证
		unvalidatedTab.setSelected(false);
		//初始化信息列表
		codeList = new CodeList(listView, mActivity, 301);
	} //end ensureUi

} //end CodeListActivity
