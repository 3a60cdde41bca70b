/*
 * Shows server messages in a pull-to-refresh list. asyncData asks Api.getMessage for the current
 * page of ten rows under the chosen status, and the reply goes to callBack. matchListItem turns
 * each Msg into a row and the "bottom" marker into a footer. The status filter is set by a
 * constructor or by ByStatus, which then restarts the list through refreshStart.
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
import com.zallenor.shop.type.Message;
import com.zallenor.shop.type.Message.Msg;
import com.zallenor.shop.widget.FLActivity;

import unnamed.MoreListCallback;
import unnamed.MoreListTagClickListener;
import unnamed.MoreListOrderClickListener;

public class MoreList extends MSPullListView {
	private final String tag = "MoreList";
	private MainApplication app;
	CallBack callBack;
	public boolean reachedEnd;//是否加载完全，加载完全则没有翻页
	public Message message;
	/**
	 * Status filter passed as the last argument of getMessage. It stays zero unless the
	 * three-argument constructor or ByStatus sets it.
	 */
	int status = 0;

	private View.OnClickListener itemClickListener;
	boolean firstLoad = true;

	public MoreList(PullToRefreshListView refreshView, Activity context) {
		super(refreshView, 2, context);
		callBack = new MoreListCallback(this);
		// The context must be an FLActivity, or this cast throws ClassCastException.
		app = ((FLActivity) context).mApp;
		initStart();
	}

	public MoreList(PullToRefreshListView refreshView, Activity context,
			int status) {
		super(refreshView, 2, context);
		callBack = new MoreListCallback(this);
		app = ((FLActivity) context).mApp;
		this.status = status;
		initStart();
	}
	public void ByStatus(int status){
		this.status = status;
		refreshStart();
	}
	public void refresh(){

		refreshStart();
	}
	public void ensureUi() {
		// Page size is set before super.ensureUi() runs, so it is already ten whatever that call
		// reads.
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new MoreListTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position) {
		// Stays null when obj is neither a Msg nor "bottom". A null obj throws at the equals
		// check.
		MSListViewItem listItem = null;

		if (obj instanceof Msg) {
			Msg msg = ((Msg) obj);

			listItem = new MSListViewItem(position, mActivity,
					R.layout.list_more, itemClickListener);
			// Creation time and content share one text view, with the time on the first line.
			listItem.add(new MSListViewParam(R.id.list_more_content,msg.created_at+"\n"+msg.content, true));
			MSListViewParam	param = new MSListViewParam(R.id.list_more_go,"",true);
			param.setOnclickLinstener(new MoreListOrderClickListener(this,msg));
			listItem.add(param);

		}else if(obj.equals("bottom")){
			listItem = new MSListViewItem(position,mActivity,R.layout.list_bottom,itemClickListener);
			if(reachedEnd){
				listItem.add(new MSListViewParam(R.id.txtLoad,"已经到底啦 ！",Boolean.valueOf(true)));
			}else{
				listItem.add(new MSListViewParam(R.id.txtLoad,"已经到底啦 ！",Boolean.valueOf(reachedEnd)));
			}

		}
		return listItem;
	}

	@Override
	public void asyncData() {
		// The loading overlay appears only on the first fetch; later pages and refreshes skip it.
		if (firstLoad) {
			((FLActivity) mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		Api api = new Api(callBack, app);
		// Requests page `page` with mPerpage rows; the leading 1 is passed through unchanged.
		api.getMessage(1, page,mPerpage,status);

	}
}
