/*
 * Holds the signed-in user's fields in static variables and mirrors them to the stored UserInfo
 * row. init must run first, because it sets the DbUtils handle that every database method here
 * uses; it then loads the first stored UserInfo into the statics. updateUser fills the statics
 * from a UserInfo, updateUserInfo writes the statics or a given object back, and clearUser and
 * deleteAll reset the statics.
 */
package app.database;

import android.content.Context;
import android.text.TextUtils;

import app.model.UserInfo;

import app.util.LogUtil;

import xutils.DbUtils;

import com.lidroid.xutils.exception.DbException;

public class UserSession {
	
	public static String account;
	
	public static String memberId;
	
	public static String openId;
	
	public static String password;
	
	public static String authStartDate;

	public static String authEndDate;
	
	public static final int warnDays = 7;
	
	public static final int maxCount = 10;
	
	public static int days;
	
	public static boolean isMember;
	
	private static DbUtils dbUtils;
	
	/**
	 * The log records which case applied: a stored row means a returning user, and no row means a
	 * first run.
	 */
	public static void init(Context ctx){
		dbUtils = DbUtilsFactory.getDbUtils(ctx);
		UserInfo user = findUserInfo(UserInfo.class);
		if(updateUser(user)){
			LogUtil.i("userState：isMember");
		} else{
			LogUtil.i("userState：first install app");
		}
	}
	
	public static boolean updateUser(UserInfo info){
		if(info == null){
			LogUtil.i("init userInfo=null");
			return false;
		} else{
			account = info.account;
			// A blank memberId keeps the previous value, while the other fields are overwritten
			// even with null.
			if(!TextUtils.isEmpty(info.memberId)) memberId = info.memberId;
			openId = info.openId;
			password = info.password;
			authStartDate = info.authStartDate;
			authEndDate = info.authEndDate;
			setDays(info.days);
			setIsMember();
			return true;
		}
	}
	
	public static void updateUser(String authEndDate, int days){
		UserSession.authEndDate = authEndDate;
		setDays(days);
	}

	public static void setIsMember(){
		if(!TextUtils.isEmpty(account)){
			isMember = true;
		}
	}
	
	/**
	 * isMember is only ever set to true here, so once an account has been seen it stays true until
	 * clearUser resets it.
	 */
	public static boolean isMember(){
		if(!TextUtils.isEmpty(account)){
			isMember = true;
		}
		return isMember;
	}
	
	public static void setDays(int days){
		// Zero or negative counts are stored as 0; for example, setDays(-3) leaves days at 0.
		if(days >0) UserSession.days = days;
		else UserSession.days = 0; 
	}
	
	/**
	 * Get userInfo object
	 */
	public static <T> T findUserInfo(Class<T> t){
		T entity = null;
		try {
			entity = dbUtils.findFirst(t);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Save userInfo object
	 */
	public static boolean saveUserInfo(UserInfo info){
		if(info != null){
			try { dbUtils.save(info); return true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	public static boolean deleteUserInfo(){
		try {
			dbUtils.deleteAll(UserInfo.class);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static boolean deleteAll(){
		UserSession.clearUser();
		return deleteUserInfo();
	}
	
	/**
	 * Copies the statics onto the first stored row. When no row is stored, nothing is written, yet
	 * the result is still true.
	 */
	public static boolean updateUserInfo(){
		UserInfo userInfo = null;
		try { userInfo = dbUtils.findFirst(UserInfo.class);
			if(userInfo != null){
				userInfo.account = account;
				userInfo.memberId = memberId;
				userInfo.openId = openId;
				userInfo.password = password;
				userInfo.authStartDate = authStartDate;
				userInfo.authEndDate = authEndDate;
				userInfo.days = days;
				dbUtils.saveOrUpdate(userInfo);
			}
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes all UserInfo rows, then saves info. A null info therefore leaves the table empty.
	 */
	public static void updateUserInfo(UserInfo info){
		deleteUserInfo();
		saveUserInfo(info);
	}
	
	public static void updateAll(UserInfo info){
		updateUser(info);
		updateUserInfo(info);
	}
	
	public static void clearUser(){
		account = null; memberId = null; openId = null; password = null; 
		authStartDate = null; authEndDate = null; setDays(0);  isMember = false;
	}
}
