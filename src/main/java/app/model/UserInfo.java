/*
 * Maps the member record both from JSON and onto the UserInfo table, whose primary key is
 * MemberID. At startup, UserSession reads the first row of this table. It then copies the account,
 * ids, password, dates and days into its static fields.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 用户信息
 */
@Table(name="UserInfo")
public class UserInfo {
	
	@JSONField(name="factory")
	@Column(column="factory")
	public String factory;
	
	@JSONField(name="SDK")
	@Column(column="SDK")
	public String sdk;
	
	@JSONField(name="Account")
	@Column(column="Account")
	public String account;
	
	@JSONField(name="Address")
	@Column(column="Address")
	public String address;
	
	@JSONField(name="AuthStartDate")
	@Column(column="AuthStartDate")
	public String authStartDate;
	
	@JSONField(name="AuthEndDate")
	@Column(column="AuthEndDate")
	public String authEndDate;
	
	@JSONField(name="TelNo")
	@Column(column="TelNo")
	public String telNo;
	
	@JSONField(name="MobileNo")
	@Column(column="MobileNo")
	public String mobileNo;
	
	@JSONField(name="Email")
	@Column(column="Email")
	public String email;
	
	@JSONField(name="DeviceUID")
	@Column(column="DeviceUID")
	public String deviceUid;
	
	@JSONField(name="CreateDate")
	@Column(column="CreateDate")
	public String createDate;
	
	/**
	 * With NoAutoIncrement, the database does not assign this key, so it must be filled before
	 * save.
	 */
	@Id(column="MemberID")
	@NoAutoIncrement
	@JSONField(name="MemberID")
	public String memberId;
	
	@JSONField(name="FactoryID")
	@Column(column="FactoryID")
	public String factoryId;
	
	@JSONField(name="SdkType")
	@Column(column="SdkType")
	public String sdkType;
	
	@JSONField(name="MemberName")
	@Column(column="MemberName")
	public String memberName;
	
	@JSONField(name="days")
	@Column(column="days")
	public int days;
	
	/**
	 * openId and password have no JSON name, so fastjson parses them only from keys spelled like
	 * the field names.
	 */
	@Column(column="openId")
	public String openId;
	
	@Column(column="password")
	public String password;

	@Override
	public String toString() {
		return "UserInfo [Account=" + account
				+ ", AuthStartDate=" + authStartDate + ", AuthEndDate="
				+ authEndDate + ", DeviceUID=" + deviceUid + ", CreateDate="
				+ createDate + ", MemberID=" + memberId + ", days=" + days
				+ "]";
	}
}
