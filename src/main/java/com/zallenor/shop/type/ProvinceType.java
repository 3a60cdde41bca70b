/*
 * Province id and name; toString returns name and throws when name is null.
 */
package com.zallenor.shop.type;

public class ProvinceType {
	
	public int id;
	public String name;
    
	
	@Override
	public String toString() {
		return name.toString();
	}
}
