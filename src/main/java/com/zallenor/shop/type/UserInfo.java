/*
 * User and shop profile plus token; shopId and shop_id are separate fields, and only id, name,
 * shopId, status, address and token start empty.
 */
package com.zallenor.shop.type;

public class UserInfo {
	

	public String id = "";
	public String name = "";
	public String shopId = "";
	public String shop_id;
	public String cover;
	public String category_fid;
	public String status = "";
	public String address = "";
	public String mobile;
	public String phone;
	public String busInfo;
	public String notice;
	public String province;
	public String city;
	public String area;
	public String hours_between;
	public String token = "";
}
