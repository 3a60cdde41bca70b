/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of centre or zoom; a null part keeps what the map has. */
public class MapStatusUpdate {
	final LatLng target;
	final Float zoom;

	MapStatusUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
