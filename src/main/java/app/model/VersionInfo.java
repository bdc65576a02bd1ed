/*
 * Holds a version number and a download link read from JSON.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VersionInfo {
	
	public String versionName;
	
	@JSONField(name="download")
	public String downloadUrl;
	
	@JSONField(name="version")
	public String versionNumber;
}
