/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

/** A marker placed on the map. */
public class Marker extends Overlay {
	final MarkerOptions options;

	Marker(MarkerOptions options) {
		this.options = options;
	}
}
