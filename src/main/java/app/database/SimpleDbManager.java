/*
 * Offers a smaller set of helpers than DbManager over a handle from DbUtilsFactory: fetch the
 * first row of a table, save one object, or clear a table. Failures are printed and turned into a
 * null result or false.
 */
package app.database;

import android.content.Context;

import xutils.DbUtils;

import com.lidroid.xutils.exception.DbException;

public class SimpleDbManager {
	private DbUtils dbUtils;
	public SimpleDbManager(Context context) {
		dbUtils = DbUtilsFactory.getDbUtils(context);
	}
	
	public <T> T find(Class<T> t){
		T entity = null;
		try {
			entity = dbUtils.findFirst(t);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	public boolean save(Object o){
		try {
			dbUtils.save(o);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean deleteAll(Class<?> clazz){
		try {
			dbUtils.deleteAll(clazz);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
}
