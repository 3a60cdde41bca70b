/*
 * Loads an image from a url into an ImageView through Picasso, with a placeholder resource for the
 * wait, for a failed load and for a missing url.
 */
package com.zallenor.shop.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads images from the network into views.
 */
public class AsyncImageUtils {
	/** Shows the placeholder, then the image at url; a null or empty url keeps the placeholder. */
	public static void setImagePicasso(Context context, ImageView view, String url, int placeholder) {
		// Without this early return an empty url would reach Picasso; here the placeholder is set
		// straight away.
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(placeholder);
			return;
		}
		// The placeholder shows during the load and also replaces the image when the load fails.
		Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
	}
}
