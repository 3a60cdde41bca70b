/*
 * Holds one message's sender, content, creation time, entity id and type; msgType starts null.
 */
package com.zallenor.shop.type;

public class AllMessage {
	
	public String addressor = "";//信件发送者
	public String content = "";
	public MsgType msgType;
	public String createTime = "";
	public String entityId = "";
	
	public class MsgType{
		public String value = "";
		public String displayName = "";
	}
	
}
