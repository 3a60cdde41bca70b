/*
 * Detail of one order: contact, room, people count, price and status strings, plus a list of time
 * entries and a list of menu lines. Most strings start empty; room_no, time and room_type start
 * null, as do both lists.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class OrderDetail {
	
	public class OrderMenu{
		public String name = "";
		public String num = "";
		public String price = "";
		public String picture = "";
	}
	
	public class Time {
		public String time;
		public String type;
		public String order_sn;
	}
	
	public String created_at = "";
	public String price = "";
	public String day = "";
	public String remark = "";
	public String contact_tel = "";
	public String room_no;
	public String room_name = "";
	public String s_uuid = "";
	public String contact = "";
	public String people_num = "";
	public String time;
	public String order_sn = "";
	public String status = "";
	public String room_type;
	
	public ArrayList<Time> time_list;
	public ArrayList<OrderMenu> menu;

}
