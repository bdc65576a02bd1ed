/*
 * Groups the version, package and member objects read from one JSON payload under its Version,
 * Package and Member keys.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AppConfig {
	@JSONField(name="Version")
	public VersionInfo version;
	
	@JSONField(name="Package")
	public ModelPackage packageInfo;
	
	@JSONField(name="Member")
	public UserInfo member;
}
