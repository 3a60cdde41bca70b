/*
 * Comment listing: items holds individual comments and statistics holds summary values; both inner
 * classes are non-static, so their instances need an enclosing Comment.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class Comment {

	public class Statistics {
		public String sum = "";
		public String total_evaluation = "";
		public String taste = "";
		public String environment = "";
		public String services = "";
	}
	
	public class Comments {
		public String id = "";
		/**
		 * content, nick and reply start null; every other field of Comments starts empty.
		 */
		public String content;
		public String created_at = "";
		public String evaluate = "";
		public String total_evaluation = "";
		public String environment = "";
		public String creator = "";
		public String nick;
		public String reply;
	}
	
	public ArrayList<Comments> items;
	public Statistics statistics;
	
}
