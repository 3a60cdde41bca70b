/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Where the map looks: its centre and zoom. */
public class MapStatus {
	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
