/*
 * A LinearLayout that builds one square child view per page and colours the child at the current
 * index white and the rest grey. setPagerCount rebuilds the row and selects page 0, and
 * setPagerIndex recolours it.
 */
package com.zallenor.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page, the current page's dot white and the others grey.
 */
public class PagerIndicator extends LinearLayout {
	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagerCount(int count) {
		removeAllViews();
		// 8 dp in pixels: at density 2.0 each dot is 16 px square with 8 px on each side.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(new View(getContext()), params);
		}
		// Page 0 starts highlighted.
		setPagerIndex(0);
	}

	public void setPagerIndex(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			// An index outside the row leaves every dot grey.
			getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
		}
	}
}
