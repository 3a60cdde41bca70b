/*
 * Wraps a single notice string, which starts null.
 */
package com.zallenor.shop.type;

public class Notice {

	public String notice;
	
}
