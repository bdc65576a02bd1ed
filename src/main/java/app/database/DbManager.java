/*
 * Wraps a DbUtils handle from DbUtilsFactory with query, delete and save helpers for the
 * table-mapped model classes. Each helper catches DbException, prints its stack trace and reports
 * failure through its return value instead of throwing. Finders return null on failure, and the
 * boolean methods return false. Query conditions are plain equality tests built with Selector and
 * WhereBuilder.
 */
package app.database;

import android.content.Context;

import app.model.Course;

import xutils.DbUtils;

import sqlite.Selector;
import sqlite.WhereBuilder;

import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DbManager {
	private DbUtils dbUtils;
	public DbManager(Context context) {
		dbUtils = DbUtilsFactory.getDbUtils(context);
	}
	
	/**
	 * Returns every row of clazz's table whose key column equals value. It returns null, not an
	 * empty list, when the query throws.
	 */
	public <T> List<T> findAll(Class<T> clazz, String key, String value){
		List<T> list = null;
		try {
			list = dbUtils.findAll(Selector.from(clazz).where(key, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Both equalities must hold, since they are joined with AND. For example, key1 "CourseAreaID"
	 * = "3" and key2 "Year" = "2015" match only rows that have both values.
	 */
	public <T> List<T> findAllByKeys(Class<T> clazz, String key1, String value1, String key2, String value2){
		List<T> list = null;
		try {
			list = dbUtils.findAll(Selector.from(clazz).where(key1, "=", value1).and(key2, "=", value2));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Removes every row of clazz's table; true only means the call finished without a DbException.
	 */
	public boolean deleteAll(Class clazz){
		try {
			dbUtils.deleteAll(clazz);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The area id is always matched against the CourseAreaID column, whatever clazz is, so
	 * clazz's table must have that column.
	 */
	public boolean deleteAll(Class clazz, String areaId){
		try {
			dbUtils.delete(clazz, WhereBuilder.b("CourseAreaID", "=", areaId));
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public <T> boolean save(T t){
		try {
			dbUtils.save(t);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public <T> boolean saveAll(List<T> list){
		try {
			dbUtils.saveAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public <T> boolean saveBindingIdAll(List<T> list){
		try {
			dbUtils.saveBindingIdAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Errors are only printed, so callers cannot tell whether the write succeeded.
	 */
	public <T> void saveOrUpdate(T t){
		try {
			dbUtils.saveOrUpdate(t);
			String courseId = String.valueOf(((Course) t).courseId);
			Course c = dbUtils.findById(Course.class, courseId);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
