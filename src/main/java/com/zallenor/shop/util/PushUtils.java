/*
 * Reads a named string from the application's manifest meta-data, returning null both when the
 * name is absent and when the lookup fails.
 */
package com.zallenor.shop.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Helpers for the push service.
 */
public class PushUtils {
	/** The application's manifest meta-data of that name, or null when there is none. */
	public static String getMetaValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data, and getString gives null
			// for a missing name.
			return info.metaData == null ? null : info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
