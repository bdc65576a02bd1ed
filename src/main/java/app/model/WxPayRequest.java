/*
 * Holds the signed payment request fields parsed from JSON, each under its lowercase key. The
 * package key maps to packageName because package is a Java keyword.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class WxPayRequest{
	
	@JSONField(name="appid")
	public String appId;
	
	@JSONField(name="partnerid")
	public String partnerId;
	
	@JSONField(name="prepayid")
	public String prepayId;
	
	@JSONField(name="noncestr")
	public String nonceStr;
	
	@JSONField(name="timestamp")
	public String timestamp;
	
	@JSONField(name="package")
	public String packageName;
	
	@JSONField(name="sign")
	public String sign;
}
