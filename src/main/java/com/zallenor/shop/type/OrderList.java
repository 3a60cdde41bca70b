/*
 * Order listing: items holds one OrderFood per order and statistics holds sum and totalPrice; sum
 * starts null while totalPrice starts empty.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class OrderList {

	public class Statistics {
		public String sum;
		public String totalPrice = "";
	}
	
	public class OrderFood {
		public String order_sn = "";
		public String contact = "";
		public String contact_tel = "";
		public String created_at = "";
		public String status = "";
		public String price = "";
	}
	
	public ArrayList<OrderFood> items;
	public Statistics statistics;
	
}
