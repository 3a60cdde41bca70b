/*
 * Detail of one takeout order: order number, status, price, timestamps, address, contact, invoice
 * title and type strings, plus lists of time entries and menu lines. status, both lists and each
 * MealMenu picture start null; other strings start empty.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class TakeOutDetail {
	
	public class Time {
		public String time;
		public String type;
	}
	
	public  class MealMenu{
		public String num = "";
		public String price = "";
	    public String name = "";
	    public String picture;
	}
	
	public ArrayList<Time> time_list;
	public ArrayList<MealMenu> menu;
	
	public String order_sn = "";
	public String status;
	public String price = "";
	public String created_at = "";
	public String arrive_datetime = "";
	public String remark = "";
	public String address = "";
	public String contact_tel = "";
	public String contact = "";
	public String invoice_title = "";
	public String type = "";
	
}
