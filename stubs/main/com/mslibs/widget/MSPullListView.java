/*
 * Stand-in replacement of the mslibs helper library's MSPullListView, written for this app from
 * its callers: a paged pull-to-refresh list. Pages start at 1; actionType is 1 for the first load,
 * 2 for a refresh and 3 for the next page. Subclasses build rows (matchListItem) and request pages
 * (asyncData); their callbacks fill mDataList and call setMorePage and setFinish.
 */
package com.mslibs.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public abstract class MSPullListView {
	public Activity mActivity;
	public Context mContext;
	public int page = 1;
	public int mPerpage = 10;
	public int actionType;
	public boolean isLastPage;
	public ArrayList<Object> mDataList = new ArrayList<Object>();
	/** Rows already built, by position; cleared together with mDataList. */
	public ArrayList<View> mLVIsList = new ArrayList<View>();

	private final PullToRefreshListView pullListView;
	private BaseAdapter adapter;
	private boolean morePage;
	private boolean loading;

	public MSPullListView(PullToRefreshListView pullListView, int mode, Activity activity) {
		this.pullListView = pullListView;
		this.mActivity = activity;
		this.mContext = activity;
	}

	public abstract MSListViewItem matchListItem(Object item, int position);

	public abstract void asyncData();

	/** The first load: builds the list's UI once, then asks for page 1. */
	public void initStart() {
		if (adapter == null) {
			ensureUi();
		}
		request(1, 1);
	}

	/** Asks for page 1 again, replacing what the list shows. */
	public void refreshStart() {
		request(1, 2);
	}

	private void moreStart() {
		if (morePage && !loading) {
			request(page + 1, 3);
		}
	}

	private void request(int page, int actionType) {
		this.page = page;
		this.actionType = actionType;
		loading = true;
		asyncData();
	}

	public void ensureUi() {
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return mDataList.size();
			}

			@Override
			public Object getItem(int position) {
				return mDataList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				while (mLVIsList.size() <= position) {
					mLVIsList.add(null);
				}
				View row = mLVIsList.get(position);
				if (row == null) {
					MSListViewItem item = matchListItem(mDataList.get(position), position);
					row = item != null ? item.view : new View(mContext);
					mLVIsList.set(position, row);
				}
				return row;
			}
		};
		pullListView.setAdapter(adapter);
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
				refreshStart();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
				moreStart();
			}
		});
		pullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				moreStart();
			}
		});
	}

	/** Whether another page may follow the one just shown. */
	public void setMorePage(boolean morePage) {
		this.morePage = morePage;
		pullListView.setMode(morePage ? PullToRefreshBase.Mode.BOTH
				: PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/** A page has been merged into mDataList: shows it and ends the pull. */
	public void setFinish() {
		loading = false;
		adapter.notifyDataSetChanged();
		pullListView.onRefreshComplete();
	}

	/** Shows a failure; a failed next page is asked again by the next pull. */
	public void showMessage(String message) {
		if (loading && actionType == 3) {
			page--;
		}
		loading = false;
		pullListView.onRefreshComplete();
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
}
