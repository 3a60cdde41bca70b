/*
 * Holds an int success value and a PushDetail of title, description, code, data and type strings,
 * all starting null.
 */
package com.zallenor.shop.type;

public class PushDat {
	
	public class PushDetail{
        public String title = null;
        public String description = null;
        public String code = null;
        public String data = null;
        public String type = null;
	}
	
    public PushDetail data;
    public int success;
    
}
