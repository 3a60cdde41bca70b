/*
 * Pairs an int type (default 0) with an order_sn string (default null).
 */
package com.zallenor.shop.type;

public class Code {
	
	public int type;
	public String order_sn;
	
}
