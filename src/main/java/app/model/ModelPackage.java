/*
 * Holds the package details read from the Package key of the config JSON. It has column mappings
 * but no Table annotation.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class ModelPackage {
	
	@Id(column="id")
	@NoAutoIncrement
	public String packageId;
	
	@Column(column="ModelID")
	@JSONField(name="ModelID")
	public String modelId;
	
	@Column(column="Model")
	@JSONField(name="Model")
	public String model;
	
	@Column(column="ModelPackageSource")
	@JSONField(name="ModelPackageSource")
	public String packageSource;
	
	@Column(column="SourcePassword")
	@JSONField(name="SourcePassword")
	public String sourcePassword;
	
	/**
	 * The JSON key is Update, while the stored column is UpdateTime.
	 */
	@Column(column="UpdateTime")
	@JSONField(name="Update")
	public String updateTime;
}
