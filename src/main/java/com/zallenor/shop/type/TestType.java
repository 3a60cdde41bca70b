/*
 * Holds a single title string, explicitly initialized to null.
 */
package com.zallenor.shop.type;

public class TestType {
	
	public String title = null;
}
