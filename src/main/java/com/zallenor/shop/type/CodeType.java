/*
 * Holds a list of inner Code entries, each with a menu, order_sn, created_at and consume_code;
 * inside this class the name Code means CodeType.Code, not the package-level Code class.
 */
package com.zallenor.shop.type;

import java.util.ArrayList;

public class CodeType {

	public ArrayList<Code> items;
	
	public class Code {
		public ArrayList<String> menu;
		public String order_sn;
		public String created_at;
		public String consume_code;
	}
	
}
