/*
 * Builds the database handle: every caller gets a DbUtils opened on the same file name and schema
 * version, with transactions turned on.
 */
package app.database;

import android.content.Context;

import xutils.DbUtils;

public class DbUtilsFactory{
	
	private static final String dbName = "airkindergarten.db";
	
	private static final int dbVersion = 1;
	
	public static DbUtils getDbUtils(Context context){
		DbUtils db = DbUtils.create(context, dbName, dbVersion, null);
		db.configAllowTransaction(true);
		return db;
	}
	
}
