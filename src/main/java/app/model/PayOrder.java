/*
 * Carries an order id and its payment configuration string as read from JSON.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PayOrder {
	
	@JSONField(name="OrderID")
	public String orderId;
	
	@JSONField(name="pay_config")
	public String payConfig;
}
