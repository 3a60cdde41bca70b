/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/** A plain panel in place of the map; dragging it moves the map's centre. */
public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap();
	private float downX;
	private float downY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(200, 230, 201));
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// At zoom z one pixel spans 360 / (256 * 2^z) degrees.
			double degrees = 360.0 / (256 * Math.pow(2, map.getMapStatus().zoom));
			LatLng from = map.getMapStatus().target;
			map.moveTo(new LatLng(from.latitude + (event.getY() - downY) * degrees,
					from.longitude - (event.getX() - downX) * degrees));
		}
		return true;
	}

	/**
	 * Both empty here, whereas the SDK's MapView pauses and resumes its map drawing with the
	 * Activity.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Only clears overlays here; the SDK releases the whole map.
	 */
	public void onDestroy() {
		map.clear();
	}
}
