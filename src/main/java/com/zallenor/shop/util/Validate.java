/*
 * Static checks and conversions for strings: phone-number shape, trimming zeros from prices, and
 * epoch seconds to a date and time.
 */
package com.zallenor.shop.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and formats of user input and server values.
 */
public class Validate {
	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isMobile(String text) {
		// Whitespace around the number is ignored; "13912345678" passes, while ten digits or a
		// leading 2 fail.
		return text != null && text.trim().matches("1\\d{10}");
	}

	/** A price without trailing zeros or dot: "12.50" gives "12.5", "12.00" gives "12". */
	public static String subZeroAndDot(String price) {
		if (price == null) {
			return "";
		}
		// Only text with a dot after its first character is touched, so "100" keeps its zeros and
		// ".50" is returned unchanged.
		if (price.indexOf('.') > 0) {
			// The first replace strips trailing zeros and the second a dot left at the end:
			// "12.00" becomes "12." and then "12".
			price = price.replaceAll("0+$", "").replaceAll("\\.$", "");
		}
		return price;
	}

	/** Epoch seconds as "yyyy-MM-dd HH:mm"; any other text is returned as it is. */
	public static String timeToString2(String time) {
		if (time == null) {
			return "";
		}
		try {
			long seconds = Long.parseLong(time.trim());
			// Seconds are multiplied by 1000 for Date's milliseconds; the output uses the device's
			// default time zone.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
		} catch (NumberFormatException e) {
			// Text that is not a whole number, such as an already formatted date, passes through
			// unchanged.
			return time;
		}
	}
}
