/*
 * Lists products in a pull-to-refresh view. asyncData asks Api.getAllProduct for the current type
 * and page, ten rows at a time, and the reply goes to callBack. matchListItem renders each shop
 * with title, price, category, an asynchronously loaded picture and two shelf buttons whose text,
 * target and listener depend on status. A second callback, productCallBack, is built alongside
 * callBack for use outside asyncData. Bytype restarts through initStart rather than refreshStart,
 * and the static getApp lets other code reach the private app field.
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

import unnamed.ShopListCallback;
import unnamed.ShopListOperationCallback;
import unnamed.ShopListTagClickListener;
import unnamed.ShopListOffShelfClickListener;
import unnamed.ShopListOnShelfClickListener;
import unnamed.ShopListDeleteClickListener;

public class ShopList extends MSPullListView {
	private final String tag = "shopList";
	private MainApplication app;
	CallBack callBack;
	/**
	 * Built in both constructors next to callBack. asyncData never uses it; it is public so other
	 * code can pass it on.
	 */
	public CallBack productCallBack;
	public boolean reachedEnd;// 是否加载完全，加载完全则没有翻页
	private String filter = "";
	int type = 0;
	private View.OnClickListener itemClickListener;
	boolean firstLoad = true;
	public int listMode = 0;

	public ShopList(PullToRefreshListView refreshView, Activity context) {
		super(refreshView, 2, context);
		callBack = new ShopListCallback(this);
		productCallBack = new ShopListOperationCallback(this);
		// Needs an FLActivity context, or the cast throws ClassCastException.
		app = ((FLActivity) context).mApp;
		initStart();
	}

	public ShopList(PullToRefreshListView refreshView, Activity context,
			int type) {
		super(refreshView, 2, context);
		callBack = new ShopListCallback(this);
		productCallBack = new ShopListOperationCallback(this);
		app = ((FLActivity) context).mApp;

		this.type = type;
		initStart();
	}

	public void Bytype(int type) {
		this.type = type;
		// Unlike refresh, this calls initStart after changing the type.
		initStart();
	}

	public void refresh() {
		refreshStart();// 重新请求服务器

	}

	public void ensureUi() {
		// Set before super.ensureUi() so ten rows per page is in place whatever that call reads.
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new ShopListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Stays null when obj is neither a shop nor "bottom". A null obj throws at the equals
		// check.
		MSListViewItem listItem = null;

		if (obj instanceof ShopType.shop) {
			ShopType.shop shop = (ShopType.shop) obj;

			listItem = new MSListViewItem(position, mActivity,
					R.layout.list_shop, itemClickListener);
			listItem.add(new MSListViewParam(R.id.list_order_food_contact, shop.title,
					true));
			// The price is shown as given, with a label and the yuan sign, without passing through
			// Validate.
			listItem.add(new MSListViewParam(R.id.list_order_food_price,
					"价格：￥" + shop.price, true));
			// A null or empty category shows as a single space.
			String category = "";
			if (shop.category_name != null && shop.category_name.length()>0) {
				category = shop.category_name;
			}else{
				category = " ";
			}
			listItem.add(new MSListViewParam(R.id.list_shop_txt_tag,category, true));
			MSListViewParam imgParam = null;// 显示图片
			// Starts with the default_shop drawable. setImgAsync and setItemTag then give this
			// param the context and the row's picture value.
			imgParam = new MSListViewParam(R.id.list_shop_img_product, R.drawable.default_shop,
					true);

			imgParam.setImgAsync(true, mContext);
			imgParam.setItemTag(shop.picture);
			listItem.add(imgParam);
			MSListViewParam positionButton = null;
			MSListViewParam nagetionButton = null;
			

			// For status 1 the one active button is on the list_shop_btn_nagetion id, showing 下架
			// with an off-shelf listener, and list_shop_btn_position gets empty text and false.
			// For status 2, list_shop_btn_position shows 上架 with an on-shelf listener and
			// list_shop_btn_nagetion shows 删除 with a delete listener. Any other status passes
			// false to both and attaches no listeners.
			if (shop.status == 1) {
				positionButton = new MSListViewParam(R.id.list_shop_btn_nagetion,"下架", true);
				positionButton.setOnclickLinstener(new ShopListOffShelfClickListener(this,shop));
				nagetionButton = new MSListViewParam(R.id.list_shop_btn_position, "", false);
				
			}else if (shop.status == 2){
				positionButton = new MSListViewParam(R.id.list_shop_btn_position,"上架", true);
				positionButton.setOnclickLinstener(new ShopListOnShelfClickListener(this,shop));
				nagetionButton = new MSListViewParam(R.id.list_shop_btn_nagetion, "删除", true);
				nagetionButton.setOnclickLinstener(new ShopListDeleteClickListener(this,shop));
			}else{
				positionButton = new MSListViewParam(R.id.list_shop_btn_position,"下架", false);
				nagetionButton = new MSListViewParam(R.id.list_shop_btn_nagetion, "删除", false);
			}

			listItem.add(positionButton);
			listItem.add(nagetionButton);
		}

		else if (obj.equals("bottom")) {
			listItem = new MSListViewItem(position, mActivity,
					R.layout.list_bottom, itemClickListener);
			if (reachedEnd) {
				listItem.add(new MSListViewParam(R.id.txtLoad, "已经到底啦 ！", Boolean.valueOf(true)));
			} else {
				listItem.add(new MSListViewParam(R.id.txtLoad, "已经到底啦 ！",
						Boolean.valueOf(reachedEnd)));
			}

		}
		return listItem;
	}

	@Override
	public void asyncData() {
		if (firstLoad) {
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		Api api = new Api(callBack, app);
		api.getAllProduct(type, page, mPerpage);

	}

	/**
	 * Static accessor that returns the private app field of the given list.
	 */
	public static MainApplication getApp(ShopList shopList) {

		return shopList.app;
	}
}
