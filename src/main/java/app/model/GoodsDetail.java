/*
 * Maps one product option from JSON onto a row of the GoodsDetail table. Every JSON value is kept
 * as text except Number, which is an int.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="GoodsDetail")
public class GoodsDetail{
	
	/**
	 * recordId has no JSON name and uses NoAutoIncrement. The caller must assign it before saving,
	 * because parsing a payload without a recordId key leaves it at 0.
	 */
	@Id(column="id")
	@NoAutoIncrement
	public int recordId;
	
	@Column(column="ProductDetailID")
	@JSONField(name="ProductDetailID")
	public String productDetailId;
	
	@Column(column="ProductID")
	@JSONField(name="ProductID")
	public String productId;
	
	@Column(column="Number")
	@JSONField(name="Number")
	public int number;
	
	@Column(column="ProductDetail")
	@JSONField(name="ProductDetail")
	public String productDetail;
	
	@Column(column="Price")
	@JSONField(name="Price")
	public String price;
	
	@Column(column="ProductDetailNote")
	@JSONField(name="ProductDetailNote")
	public String productDetailNote;
	
	@Column(column="Counts")
	@JSONField(name="Counts")
	public String counts;
	
	@Column(column="AuthorizeDay")
	@JSONField(name="AuthorizeDay")
	public String authorizeDay;
	
	@Column(column="IsActive")
	@JSONField(name="IsActive")
	public String isActive;
	
	@Column(column="CreateDate")
	@JSONField(name="CreateDate")
	public String createDate;
}
