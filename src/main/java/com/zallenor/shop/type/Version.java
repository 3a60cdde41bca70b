/*
 * Version record: int id, force and isForceUpd, plus url, version, update log, download URL,
 * package name and welcome strings.
 */
package com.zallenor.shop.type;

public class Version {

	public int id;
	public String url; 
	public String version;
	public String updateLog;
	public int force;
	public String downloadUrl;
	public String pkgName;
	public String welcome;
	
	public int isForceUpd;
	
}
