/*
 * Stand-in replacement of the mslibs helper library's MSListViewItem, written for this app from
 * its callers: one list row, inflated from a layout, tagged with its position, its params bound
 * to the views of their ids.
 */
package com.mslibs.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class MSListViewItem {
	final View view;

	public MSListViewItem(int position, Activity activity, int layoutResId,
			View.OnClickListener itemClickListener) {
		view = LayoutInflater.from(activity).inflate(layoutResId, null);
		view.setTag(Integer.valueOf(position));
		if (itemClickListener != null) {
			view.setOnClickListener(itemClickListener);
		}
	}

	/** Binds a param to the row; a null param is skipped. */
	public void add(MSListViewParam param) {
		if (param != null) {
			param.bind(view);
		}
	}
}
