/*
 * List of messages, each with created_at, type, content and order_sn strings that start empty.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class Message {
	
	public ArrayList<Msg> items;
	
	public class Msg {
		public String created_at = "";
		public String type = "";
		public String content = "";
		public String order_sn = "";
	}
	
}
