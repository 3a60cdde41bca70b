/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

/** An icon for markers, by drawable resource. */
public class BitmapDescriptor {
	final int resourceId;
	boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * Only flags it here; the SDK frees the bitmap.
	 */
	public void recycle() {
		recycled = true;
	}
}
