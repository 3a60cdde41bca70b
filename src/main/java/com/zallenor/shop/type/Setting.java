/*
 * Shop settings split into booking and takeout; each has an isOpen string and an AllTime holding
 * breakfast, lunch, dinner and nightSnack windows, each a start, end and isOpen string. Takeout
 * adds deliverUp, serviceCharge and serviceRange.
 */
package com.zallenor.shop.type;

public class Setting {
	
	public  class Time {
		
		public String start;
		public String end;
		public String isOpen;
		
	}
	
	public class AllTime {
		
		public Time breakfast;
		public Time lunch;
		public Time dinner;
		public Time nightSnack;			
    }
	
	public class Booking {
			
		public String isOpen;
		public AllTime time;
			
	}
	
	public class Takeout {
		
		public String isOpen;
		public String deliverUp;
		public String serviceCharge;
		public String serviceRange;
		public AllTime time;
		
    }
		
	public Booking booking;        		
	public Takeout takeout;		
	
}
