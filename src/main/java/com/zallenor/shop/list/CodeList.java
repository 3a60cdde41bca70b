/*
 * Drives a paged, pull-to-refresh list of codes on top of MSPullListView. asyncData requests one
 * page of the current type through Api, and CodeListCallBack receives the result. matchListItem
 * turns each CodeType.Code into a row and turns the "bottom" marker into a footer. Bytype switches
 * the type and restarts through refreshStart, while refresh restarts with the same type.
 */
package com.zallenor.shop.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zallenor.shop.MainApplication;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.CodeType;
import com.zallenor.shop.widget.FLActivity;

import unnamed.CodeListCallBack;
import unnamed.CodeListItemClickListener;

/**
 * 消费列表
 */
public class CodeList extends MSPullListView {
	private final String listTag="CodeList"; //列表标记
	private MainApplication app;
	
	/**
	 * Stays 1 when the two-argument constructor is used.
	 */
	int type=1;   //请求消费码的类型值
	boolean firstLoad = true;
	public boolean bottomReached; //是否到达底部
	CallBack callBack = new CodeListCallBack(this); //消费码接口
	
	private View.OnClickListener itemClickListener; //消费码项的点击事件
	
	/**
	 * activity must be an FLActivity, or the cast throws ClassCastException. type is set before
	 * initStart, so any load started from there already uses it.
	 */
	public CodeList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		
		this.app = ((FLActivity)activity).mApp;
		this.type = type;
		initStart();
	}
	
	public CodeList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		
		this.app = ((FLActivity)activity).mApp;
		initStart();
	}
	
	/**
	 * 异步获取数据
	 */
	@Override
	public void asyncData() {
		// The loading layout is shown only on the first request; later pages and refreshes skip
		// it.
		if (firstLoad) {
			((FLActivity)mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		new Api(callBack, app)
			.getCodeList(type, page, mPerpage);
	} //end asyncData
	
	/**
	 * 设置初始UI
	 */
	@Override
	public void ensureUi() {
		// Set before super.ensureUi, so the page size is already 10 for anything the base setup
		// reads.
		mPerpage = 10; //每页返回10条记录
		
		super.ensureUi();
		
		// Created after the base setup and handed to every row and footer that matchListItem
		// builds.
		itemClickListener = new CodeListItemClickListener(this);
	} //end ensureUi
	
	/**
	 * 匹配列表项
	 * @param item	列表项
	 * @param position	列表项位置
	 */
	@Override
	public MSListViewItem matchListItem(Object item, int position) {
		MSListViewItem listViewItem = null;
		if (item instanceof CodeType.Code) {
			CodeType.Code data = (CodeType.Code) item;
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_consume_code, itemClickListener);
			//编号
			String code = "";
			// A null code is shown as an empty string.
			if (data.consume_code != null) {
	        	code = data.consume_code;
	        }
			listViewItem.add(new MSListViewParam(R.id.consume_code, code, true));
			//菜品名
			String menus = "";
			// Joins dish names with commas and no spaces, e.g. ["A", "B", "C"] gives "A,B,C"; an
			// empty list leaves "".
			if (data.menu.size() > 0) {
				for (int i = 0; i < data.menu.size(); i++) {
					if (i == 0) {
						menus = menus + data.menu.get(i);
					} else {
						menus = menus + "," + data.menu.get(i);
					}
				}
			}
			listViewItem.add(new MSListViewParam(R.id.consume_menu_name, menus, true));
			//订单号
			listViewItem.add(new MSListViewParam(R.id.order_sn, data.order_sn, true));
			//时间
			listViewItem.add(new MSListViewParam(R.id.order_created_time, data.created_at, true));
			//是否已验证
			if (data.created_at != null && !data.created_at.contains("0000")) {
				// The mark image is shown only when created_at is non-null and has no "0000"
				// substring; otherwise it is added hidden.
				listViewItem.add(new MSListViewParam(R.id.consume_is_comment_image, "", true));
			} else {
				listViewItem.add(new MSListViewParam(R.id.consume_is_comment_image, "", false));
			}
		} else if (item.equals("bottom")) {
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_bottom, itemClickListener);
			// The footer text never changes. The callback's isLastPage decides whether it is visible.
			if (isLastPage) {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", true));
			} else {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", false));
			}
		}
		
		// Items that are neither a Code nor "bottom" produce null.
		return listViewItem;
	} //end matchListItem
	
	/**
	 * 更换不同的数据加载列表
	 * @param type	类型值
	 */
	public void Bytype(int type) {
		// Changing type restarts the list through refreshStart, just as refresh does.
		this.type = type;
		refreshStart();
	}
	
	/**
	 * 列表手动重新刷新
	 */
	public void refresh() {
		refreshStart();
	}

} //end CodeList
