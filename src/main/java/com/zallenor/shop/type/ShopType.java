/*
 * Holds a list of inner shop entries, each with an int id and status plus name, price, picture and
 * category strings.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class ShopType {
	
	public class shop {
		public int id;
		public String name;
		public String picture;
		public int status;
		public String price;
		public String f_id;
		public String type;
		public String title;
		public String category_name;
	}
	
	public ArrayList<shop> items;
}
