/*
 * Drives a paged, pull-to-refresh list of dishes. asyncData fetches a page through Api.getAllFood
 * for the current type, and MenuListCallBack receives it. matchListItem builds each ShopType.shop
 * row from its name, price, category, an asynchronously loaded picture and shelf action buttons
 * chosen by status. Bytype swaps the type and reloads, and updateCallBack is public, unlike
 * callBack.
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
import com.zallenor.shop.type.ShopType;
import com.zallenor.shop.widget.FLActivity;

import unnamed.MenuListCallBack;
import unnamed.MenuUpdateCallBack;
import unnamed.MenuItemClickListener;
import unnamed.MenuOffShelfClickListener;
import unnamed.MenuOnShelfClickListener;
import unnamed.MenuFoodSettingClickListener;

/**
 *菜品信息
 */
public class MenuList extends MSPullListView {
	private final String listTag="MenuList"; //列表标记
	private MainApplication app;
	
	public int sortType;//排序方式
	public boolean bottomReached;
	private String filter = "";
	/**
	 * Stays 0 when the two-argument constructor is used.
	 */
	int type=0; //菜品列表类型
	boolean firstLoad = true;
	CallBack callBack = new MenuListCallBack(this);
	public CallBack updateCallBack = new MenuUpdateCallBack(this);
	
	private View.OnClickListener itemClickListener;
	
	
	/**
	 * activity must be an FLActivity. type is set before initStart, so any load started there
	 * already uses it.
	 */
	public MenuList(PullToRefreshListView listView, Activity activity, int type) {
		super(listView, 2, activity);
		this.app = ((FLActivity)activity).mApp;
		this.type = type;
		initStart();
	}
	
	public MenuList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		this.app = ((FLActivity)activity).mApp;
		initStart();
	}
 
	/*  * 异步获取数据  */
	 
	@Override
	public void asyncData() {
		// Shows the loading layout only on the first request.
		if (firstLoad) {
			((FLActivity)mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
	 
		new Api(callBack, app).getAllFood(type, page, mPerpage);
	} 
	
	/**
	 * Static accessor that gives other code the private app of a given MenuList.
	 */
	public static MainApplication getApp(MenuList ml){
		return ml.app;
	}
	
	/* * 设置初始UI */
	 
	@Override
	public void ensureUi() {
		// The page size of 10 is set before the base setup, and the row listener is created after
		// it.
		mPerpage = 10; 
		super.ensureUi();
		
		itemClickListener = new MenuItemClickListener(this);
	} 
	
	 /** * 匹配列表项 * @param item	列表项 * @param position	列表项位置
	 */
	@Override
	public MSListViewItem matchListItem(Object item, int position) {
		MSListViewItem listViewItem = null;
		if (item instanceof ShopType.shop) {
			ShopType.shop data = (ShopType.shop) item;
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_menu_fragment, itemClickListener);
			//菜品名称
			listViewItem.add(new MSListViewParam(R.id.menu_name, data.name, true));
			//价格
			listViewItem.add(new MSListViewParam(R.id.menu_price, "价格："+data.price, true));
			//菜品类型
			String category_name = "";
			// A null or empty category becomes a single space instead of an empty string.
			if(data.category_name != null && data.category_name.length()>0){
				category_name = data.category_name;
			}else{
				category_name = " ";
			}
			listViewItem.add(new MSListViewParam(R.id.menu_category_name, category_name, true));
			//菜品图片
			MSListViewParam img = new MSListViewParam(R.id.menu_img, R.drawable.m_placeholder, true);
			// The row starts with the placeholder drawable; loading is switched to asynchronous
			// and the picture value is attached as the item tag.
			img.setImgAsync(true, mContext);  //异步加载		
			img.setItemTag(data.picture);
			listViewItem.add(img);
			//菜品状态
			if (data.status==1) {
				// Status 1 shows only the menu_status_down button, labelled 下架 with the off-shelf
				// listener, and hides menu_status_update.
				MSListViewParam offShelf = new MSListViewParam(R.id.menu_status_down, "下架", true);
				offShelf.setOnclickLinstener(new MenuOffShelfClickListener(this, data));
				listViewItem.add(offShelf);
				listViewItem.add(new MSListViewParam(R.id.menu_status_update, "", false));
			} else if(data.status==2) {
				// Status 2 shows menu_status_update as 上架 with the on-shelf listener, and reuses
				// menu_status_down as 删除 with the food-setting listener.
				MSListViewParam onShelf = new MSListViewParam(R.id.menu_status_update, "上架", true);
				onShelf.setOnclickLinstener(new MenuOnShelfClickListener(this, data));
				MSListViewParam delete = new MSListViewParam(R.id.menu_status_down, "删除", true);
				delete.setOnclickLinstener(new MenuFoodSettingClickListener(this, data));
				listViewItem.add(onShelf);
				listViewItem.add(delete);
			} else {
				// Any other status hides both buttons. Every branch adds both status views, so
				// each dish row ends with two status entries.
				listViewItem.add(new MSListViewParam(R.id.menu_status_update, "", false));
				listViewItem.add(new MSListViewParam(R.id.menu_status_down, "", false));
			}

		} else if (item.equals("bottom")) {
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_bottom, itemClickListener);
			// The callback's isLastPage decides whether the footer text is visible.
			if (isLastPage) {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", true));
			} else {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", false));
			}
		}
		
		return listViewItem;
	} //end matchListItem
	
	 
	/** * 更换不同的数据加载列表 * @param type	类型值 */
	
	public void Bytype(int type) {
		// Changes the dish type and restarts the list through refreshStart.
		this.type = type;
		refreshStart();
	}
	
	 
	public void refresh() { //List刷新
		refreshStart();
	}
 
	 
} //end MenuList
