/*
 * Lists orders in a pull-to-refresh view using the same row layout as the reserve list, but it
 * fetches through Api.getOrderList. asyncData sends the current type, page and ten rows per page,
 * and the reply goes to callBack. matchListItem fills each OrderFood row with serial, contact,
 * phone, creation time, price and a status label, and builds a footer for the "bottom" marker.
 * Each row's go control carries an OrderOtherItemClickListener bound to its order. Bytype changes
 * the type and restarts the list through refreshStart.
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
import com.zallenor.shop.order.OtherOrderListActivity;
import com.zallenor.shop.type.OrderList;
import com.zallenor.shop.type.OrderList.OrderFood;
import com.zallenor.shop.util.Validate;
import com.zallenor.shop.widget.FLActivity;

import unnamed.OrderOtherListCallback;
import unnamed.OrderOtherListTagClickListener;
import unnamed.OrderOtherItemClickListener;

public class OrderOtherList extends MSPullListView {
	private final String tag = "OrderOtherList";
	private MainApplication app;
	CallBack callBack;
	public boolean reachedEnd;// 是否加载完全，加载完全则没有翻页
	public OrderList orderList;
	private String filter = "";
	public int type = 0;
	/**
	 * Set only by the typed constructor, which takes an OtherOrderListActivity; the other
	 * constructor leaves it null.
	 */
	public OtherOrderListActivity activity;
	private View.OnClickListener itemClickListener;
	boolean firstLoad = true;

	public OrderOtherList(PullToRefreshListView refreshView, Activity context) {
		super(refreshView, 2, context);
		callBack = new OrderOtherListCallback(this);
		// Needs an FLActivity context, or the cast throws ClassCastException.
		app = ((FLActivity) context).mApp;
		initStart();
	}

	public OrderOtherList(PullToRefreshListView refreshView,
			OtherOrderListActivity context, int type) {
		super(refreshView, 2, context);
		callBack = new OrderOtherListCallback(this);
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
		// Set before super.ensureUi() so ten rows per page is in place whatever that call reads.
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new OrderOtherListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Stays null when obj is neither an OrderFood nor "bottom". A null obj throws at the
		// equals check.
		MSListViewItem listItem = null;

		if (obj instanceof OrderFood) {
			OrderFood orderFood = (OrderFood) obj;

			listItem = new MSListViewItem(position, mActivity,
					R.layout.list_order_food, itemClickListener);
			listItem.add(new MSListViewParam(R.id.list_order_food_order_sn,
					orderFood.order_sn, true));

			listItem.add(new MSListViewParam(R.id.list_order_food_contact,
					orderFood.contact, true));
			listItem.add(new MSListViewParam(R.id.list_order_food_contact_tel,
					orderFood.contact_tel, true));
			listItem.add(new MSListViewParam(R.id.list_order_food_created_at,
					orderFood.created_at, true));
			// The price goes through Validate.subZeroAndDot and then gets the yuan sign in front.
			listItem.add(new MSListViewParam(R.id.list_order_food_price, "￥"
					+ Validate.subZeroAndDot(orderFood.price), true));
			// Integer.valueOf throws NumberFormatException on a non-numeric status. A null status
			// or a number outside 0–6 leaves this null. Example: "5" parses to 5 and picks 退款中.
			MSListViewParam param = null;
			// 0：待付款 1：未消费 2：已完成 3：退款成功 4：已关闭 5：退款中 6：已消费
			if (orderFood.status != null)
				switch (Integer.valueOf(orderFood.status)) {
				case 0:
					param = new MSListViewParam(R.id.list_order_food_status,
							"等待付款", true);
					break;
				case 1:
					param = new MSListViewParam(R.id.list_order_food_status,
							"等待消费", true);
					break;
				case 2:
					param = new MSListViewParam(R.id.list_order_food_status,
							"已完成", true);
					break;
				case 3:
					param = new MSListViewParam(R.id.list_order_food_status,
							"退款成功", true);
					break;
				case 4:
					param = new MSListViewParam(R.id.list_order_food_status,
							"已关闭", true);
					break;
				case 5:
					param = new MSListViewParam(R.id.list_order_food_status,
							"退款中", true);
					break;
				case 6:
					param = new MSListViewParam(R.id.list_order_food_status,
							"已消费", true);
					break;

				default:
					break;
				}
			MSListViewParam go = new MSListViewParam(R.id.list_order_food_go,
					"", true);
			// The go control's listener keeps a reference to this order, separate from
			// itemClickListener.
			go.setOnclickLinstener(new OrderOtherItemClickListener(this,
					orderFood));

			listItem.add(param);
			listItem.add(go);
		} else if (obj.equals("bottom")) {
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
		// The loading overlay is shown on the first fetch only.
		if (firstLoad) {
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		Api api = new Api(callBack, app);
		// The same type, page and size triple as the reserve list, sent to a different Api method.
		api.getOrderList(type, page, mPerpage);

	}
}
