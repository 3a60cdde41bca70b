/*
 * Stand-in replacement of the mslibs helper library's MSListViewParam, written for this app from
 * its callers: what one view of a list row shows (a text or a drawable, optionally an image
 * loaded from the address in its item tag), whether it is visible, and its click listener.
 */
package com.mslibs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class MSListViewParam {
	private final int viewId;
	private final CharSequence text;
	private final int drawableRes;
	private final boolean visible;
	private boolean imgAsync;
	private Context context;
	private String itemTag;
	private View.OnClickListener listener;

	public MSListViewParam(int viewId, CharSequence text, boolean visible) {
		this.viewId = viewId;
		this.text = text;
		this.drawableRes = 0;
		this.visible = visible;
	}

	public MSListViewParam(int viewId, int drawableRes, boolean visible) {
		this.viewId = viewId;
		this.text = null;
		this.drawableRes = drawableRes;
		this.visible = visible;
	}

	public void setImgAsync(boolean imgAsync, Context context) {
		this.imgAsync = imgAsync;
		this.context = context;
	}

	public void setItemTag(String itemTag) {
		this.itemTag = itemTag;
	}

	public void setOnclickLinstener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	void bind(View root) {
		View view = root.findViewById(viewId);
		if (view == null) {
			return;
		}
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (!TextUtils.isEmpty(text) && view instanceof TextView) {
			((TextView) view).setText(text);
		}
		if (drawableRes != 0 && view instanceof ImageView) {
			ImageView image = (ImageView) view;
			image.setImageResource(drawableRes);
			if (imgAsync && !TextUtils.isEmpty(itemTag)) {
				Picasso.with(context).load(itemTag).placeholder(drawableRes).into(image);
			}
		}
		if (listener != null) {
			view.setOnClickListener(listener);
		}
	}
}
