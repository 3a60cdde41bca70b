/*
 * Shop profile strings for name, location, contacts and hours, plus a timeInterval array and an
 * isOpenAllHours value/displayName pair; the array and pair start null.
 */
package com.zallenor.shop.type;

public class ShopInfo {
	
	public class IsOpen {
		public String value = "";
		public String displayName = "";
	}
	
	public String shopName = "";
	public String location = "";
	public String address = "";
	public String email = "";
	public String mobile = "";
	public String phone = "";
	public String busInfo = "";
	public String shopHours = "";
	public String[] timeInterval;
	public IsOpen isOpenAllHours;
}
