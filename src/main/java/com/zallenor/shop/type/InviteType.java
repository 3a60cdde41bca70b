/*
 * Invited person's id, real name, nickname and gender, all strings starting null.
 */
package com.zallenor.shop.type;

public class InviteType {

	public String id; 
	public String realName;
	public String nickname;
	public String gender;
	
}
