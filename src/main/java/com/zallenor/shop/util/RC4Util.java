/*
 * Encrypts text with RC4 and returns the ciphertext as hex, rebuilding the cipher state from the
 * fixed KEY on every call.
 */
package com.zallenor.shop.util;

import java.nio.charset.StandardCharsets;

/**
 * RC4 encryption of the key parameter that the mobile.do requests carry.
 */
public class RC4Util {
	private static final byte[] KEY = "zallenor.shop".getBytes(StandardCharsets.UTF_8);

	/** The text's UTF-8 bytes RC4-encrypted with the app's key, as lower-case hex digits. */
	public static String encrypt(String text) {
		// Key scheduling: start from the identity permutation, then swap entries as the key bytes
		// direct.
		int[] s = new int[256];
		for (int i = 0; i < 256; i++) {
			s[i] = i;
		}
		for (int i = 0, j = 0; i < 256; i++) {
			// The key repeats cyclically over the 256 steps; & 0xff keeps j in 0 to 255 and reads
			// the key byte unsigned.
			j = (j + s[i] + (KEY[i % KEY.length] & 0xff)) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
		}
		StringBuilder hex = new StringBuilder();
		// Fresh state on each call means the same text always gives the same output.
		int i = 0, j = 0;
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
			// Each input byte is XORed with the next keystream byte and written as two hex digits,
			// so the result is twice the UTF-8 byte length.
			hex.append(String.format("%02x", (b ^ s[(s[i] + s[j]) & 0xff]) & 0xff));
		}
		return hex.toString();
	}
}
