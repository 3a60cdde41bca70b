/*
 * Wraps a single photo string, null until assigned.
 */
package com.zallenor.shop.type;

public class PhotoType {

	public String photo;
	
}
