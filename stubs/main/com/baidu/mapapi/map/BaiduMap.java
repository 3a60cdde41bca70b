/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The map's state: centre, zoom and the overlays on it. */
public class BaiduMap {
	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMapStatusChangeListener listener;

	/**
	 * The listener is never told of this change here, whereas the SDK also reports changes made by
	 * setMapStatus to it.
	 */
	public void setMapStatus(MapStatusUpdate update) {
		status = new MapStatus(update.target != null ? update.target : status.target,
				update.zoom != null ? update.zoom : status.zoom);
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void clear() {
		overlays.clear();
	}

	public Overlay addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		overlays.add(marker);
		return marker;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.listener = listener;
	}

	/** The user moved the map to a new centre: tells the listener as the map does. */
	void moveTo(LatLng target) {
		MapStatus moved = new MapStatus(target, status.zoom);
		if (listener != null) {
			listener.onMapStatusChangeStart(status);
		}
		status = moved;
		if (listener != null) {
			listener.onMapStatusChange(moved);
			listener.onMapStatusChangeFinish(moved);
		}
	}
}
