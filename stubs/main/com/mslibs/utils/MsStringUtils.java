/*
 * Stand-in replacement of the mslibs helper library's MsStringUtils, written for this app from
 * its callers: number parsing that answers 0 for a missing or malformed value.
 */
package com.mslibs.utils;

public class MsStringUtils {
	public static double str2double(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static int str2int(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
