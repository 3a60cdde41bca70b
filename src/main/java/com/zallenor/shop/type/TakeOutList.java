/*
 * Takeout listing: items holds one TakeOut per order, and statistics holds sum, totalPrice and
 * productPrice.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class TakeOutList {

	public class Statistics {
		public String sum;
		public String totalPrice = "";
		public String productPrice;/*商品总价*/
	}
	
	public class TakeOut {
		/**
		 * arrive_datetime starts null, unlike the other TakeOut strings, which start empty.
		 */
		public String arrive_datetime;
		public String created_at = "";
		public String status = "";
		public String address = "";
		public String type = "";
		public String price = "";
		public String order_sn = "";
	}
	
	public ArrayList<TakeOut> items;
	public Statistics statistics;
	
}
