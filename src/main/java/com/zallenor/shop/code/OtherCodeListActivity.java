/*
 * Shows the list of validated codes for a merchant whose shop type is stored in preferences.
 * onCreate inflates the layout, finds the list view and binds nothing. ensureUi then sets the
 * title, reads the type string and, for ten recognised values, builds a CodeList whose type number
 * equals that string read as a number. For example, "22" gives a CodeList of type 22.
 */
package com.zallenor.shop.code;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.CodeList;
import com.zallenor.shop.widget.NavbarActivity;

/**
 * 其他类型已验证消费码
 */
public class OtherCodeListActivity extends NavbarActivity {
	PullToRefreshListView listView; //消费列表view
	CodeList codeList; //消费列表
	String shopType; //商户类型
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.other_code_list);

		linkUiVar();
		
		bindListener();
		
		ensureUi();
	} //end onCreate
	
	@Override
	public void linkUiVar() {
		//信息列表view
		listView = (PullToRefreshListView)findViewById(R.id.list_view);
	}

	/**
	 * Left empty; this screen binds no listeners of its own.
	 */
	@Override
	public void bindListener() {
	} //end bindListener

	@Override
	public void ensureUi() {
		// 设置导航栏标题
		setNavbarTitleText("已验证消费码");
		//通过本地存储信息来初始化商家类型
      	shopType = mApp.getPreference("local.zallenor.shop.type");
      	//根据不同的商户类型来初始化消费码列表
  		if (shopType != null && shopType.equals("1")) {
  			// If shopType is null or any value other than the ten listed, no branch matches and
  			// codeList stays null, so no list is created.
  			codeList = new CodeList(listView, mActivity, 1);
  		}
  		else if (shopType != null && shopType.equals("22")) {
  			codeList = new CodeList(listView, mActivity, 22);
  		}
  		else if (shopType != null && shopType.equals("16")) {
  			codeList = new CodeList(listView, mActivity, 16);
  		}
  		else if (shopType != null && shopType.equals("17")) {
  			codeList = new CodeList(listView, mActivity, 17);
  		}
  		else if (shopType != null && shopType.equals("18")) {
  			codeList = new CodeList(listView, mActivity, 18);
  		}
  		else if (shopType != null && shopType.equals("19")) {
  			codeList = new CodeList(listView, mActivity, 19);
  		}
  		else if (shopType != null && shopType.equals("20")) {
  			codeList = new CodeList(listView, mActivity, 20);
  		}
  		else if (shopType != null && shopType.equals("21")) {
  			codeList = new CodeList(listView, mActivity, 21);
  		}
  		else if (shopType != null && shopType.equals("23")) {
  			codeList = new CodeList(listView, mActivity, 23);
  		}
  		else if (shopType != null && shopType.equals("24")) {
  			codeList = new CodeList(listView, mActivity, 24);
  		}
	} //end ensureUi

} //end OtherCodeListActivity
