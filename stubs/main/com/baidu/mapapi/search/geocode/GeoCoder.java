/*
 * Stand-in for part of the Baidu SDK, which needs Baidu's servers and native code: just the
 * members this app calls, doing plain local work so that the app's own code runs.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Geocoding without the search service: a place name gets a point of its own inside China's box,
 * the same point each time; a point near one that was found by name answers that name, any other
 * point answers its coordinates. Results arrive on the main thread, as the service's do.
 */
public class GeoCoder {
	private static final Map<String, LatLng> PLACES = new LinkedHashMap<String, LatLng>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void geocode(GeoCodeOption option) {
		String name = option.city.equals(option.address) ? option.city : option.city + option.address;
		int hash = name.hashCode() & 0x7fffffff;
		final LatLng point = new LatLng(22 + (hash % 2000) / 100.0, 100 + (hash / 2000 % 2000) / 100.0);
		synchronized (PLACES) {
			PLACES.put(name, point);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(new GeoCodeResult(point));
				}
			}
		});
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		LatLng at = option.location;
		String address = String.format(Locale.CHINA, "北纬%.4f 东经%.4f", at.latitude, at.longitude);
		synchronized (PLACES) {
			for (Map.Entry<String, LatLng> place : PLACES.entrySet()) {
				if (Math.abs(place.getValue().latitude - at.latitude) < 0.005
						&& Math.abs(place.getValue().longitude - at.longitude) < 0.005) {
					address = place.getKey();
				}
			}
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
	}

	/**
	 * Only drops the listener, so results already posted are then discarded; the SDK's destroy
	 * also releases the geocoder itself.
	 */
	public void destroy() {
		listener = null;
	}
}
