/*
 * Lists takeout orders in a pull-to-refresh view. asyncData requests the current type and page,
 * ten rows at a time, through Api.getOrderTakeout, with callBack receiving the reply.
 * matchListItem renders each TakeOut with serial, arrival time, address, creation time, price and
 * a status text. The status text is chosen by string comparison, with "0" depending on the payment
 * type. Bytype changes the type and restarts through refreshStart.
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
import com.zallenor.shop.order.OrderFoodListActivity;
import com.zallenor.shop.type.TakeOutList;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.FLActivity;

import unnamed.OrderTakeListCallback;
import unnamed.OrderTakeListTagClickListener;
import unnamed.OrderTakeItemClickListener;

public class OrderTakeList extends MSPullListView {
	private final String tag = "OrderTakeList";
	private MainApplication app;
	CallBack callBack;
	public boolean reachedEnd;// 是否加载完全，加载完全则没有翻页
	public TakeOutList takeOutList;
	public int type = 0;
	/**
	 * Only the typed constructor sets this; the two-argument constructor leaves it null.
	 */
	public OrderFoodListActivity activity;

	private String filter = "";
	private View.OnClickListener itemClickListener;
	boolean firstLoad = true;

	public OrderTakeList(PullToRefreshListView refreshView, Activity context) {
		super(refreshView, 2, context);
		callBack = new OrderTakeListCallback(this);
		// Needs an FLActivity context, or the cast throws ClassCastException.
		app = ((FLActivity) context).mApp;
		initStart();
	}

	public OrderTakeList(PullToRefreshListView refreshListView,
			OrderFoodListActivity context, int type) {
		super(refreshListView, 2, context);
		callBack = new OrderTakeListCallback(this);
		app = context.mApp;
		this.type = type;
		activity = context;
		initStart();
	}

	public void Bytype(int type) {
		this.type = type;
		refreshStart();
	}

	public void refresh() {

		refreshStart();
	}

	public void ensureUi() {
		// Page size is set before super.ensureUi() so it is ten whatever that call reads.
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new OrderTakeListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Stays null when obj is neither a TakeOut nor "bottom". A null obj throws at the equals
		// check.
		MSListViewItem listItem = null;
		if (obj instanceof TakeOutList.TakeOut) {
			TakeOutList.TakeOut takeOut = (TakeOutList.TakeOut) obj;

			listItem = new MSListViewItem(position, mActivity,
					R.layout.list_order_take, itemClickListener);
			listItem.add(new MSListViewParam(R.id.list_order_food_order_sn,
					takeOut.order_sn, true));

			listItem.add(new MSListViewParam(R.id.list_order_take_time,
					takeOut.arrive_datetime, true));
			listItem.add(new MSListViewParam(R.id.list_order_take_address,
					takeOut.address, true));
			listItem.add(new MSListViewParam(R.id.list_order_food_created_at,
					takeOut.created_at, true));
			listItem.add(new MSListViewParam(R.id.list_order_food_price, "￥"
					+ Validate.subZeroAndDot(takeOut.price), true));
			// Comparing with "0".equals(...) keeps a null status safe; it falls through to the
			// final else. Example: "9" gives 已完成, the same text as "8".
			String statusStr = "";
			// 未列出的状态一律显示为已取消
			if ("0".equals(takeOut.status)) {
				// With status "0", type must be non-null because equals is called on it. "在线支付"
				// gives 待付款, and any other type gives 待确认.
				if (takeOut.type.equals("在线支付")) {
					statusStr = "待付款";
				} else {
					statusStr = "待确认";
				}
			} else if ("1".equals(takeOut.status)) {
				statusStr = "待确认";
			} else if ("7".equals(takeOut.status)) {
				statusStr = "配送中";
			} else if ("8".equals(takeOut.status)) {
				statusStr = "已完成";
			} else if ("9".equals(takeOut.status)) {
				statusStr = "已完成";
			} else if ("-1".equals(takeOut.status)) {
				statusStr = "已取消";
			} else if ("-2".equals(takeOut.status)) {
				statusStr = "已取消";
			} else {
				statusStr = "已取消";
			}
			listItem.add(new MSListViewParam(R.id.list_order_food_status,
					statusStr, true));
			MSListViewParam go = new MSListViewParam(R.id.list_order_food_go,
					"", true);
			// The go control's listener is bound to this takeout order, apart from the row-wide
			// itemClickListener.
			go.setOnclickLinstener(new OrderTakeItemClickListener(this, takeOut));
			listItem.add(null);
			listItem.add(go);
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
		// The loading overlay shows only on the first fetch.
		if (firstLoad) {
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		Api api = new Api(callBack, app);
		api.getOrderTakeout(type,page, mPerpage);

	}
}
