/*
 * City id and name; toString returns the name and needs it non-null.
 */
package com.zallenor.shop.type;

public class CityType {

	public int id;
	public String name;
	
	@Override
	public String toString() {
		return name.toString();
	}
	
}
