/*
 * Flat field holder; only type (int) and rate (double) are not strings.
 */
package com.zallenor.shop.type;

public class MsgType {

	public String id;
	public String path;
	public String cash;
	public String tel;
	public String message;
	public String picture;
	public int type;
	public double rate;
	public String num;
	
}
