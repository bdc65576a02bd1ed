package xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.exception.DbException;

import sqlite.Selector;
import sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2's DbUtils: a small ORM over android.database.sqlite with the calls the
 * app's database classes make. One table per class, made on first use, named by @Table (else the
 * simple class name); a column per field that is neither static nor @Transient, named by
 * @Id/@Column (else the field name). Fields are String, int, long or boolean. An int or long @Id
 * without @NoAutoIncrement is generated. Rows come back in the order they were saved.
 */
public class DbUtils {

	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** One instance per database file; the upgrade listener is unused. */
	public static synchronized DbUtils create(Context context, String dbName, int dbVersion, Object listener) {
		String path = context.getDatabasePath(dbName).getPath();
		DbUtils dbUtils = INSTANCES.get(path);
		if (dbUtils == null || !dbUtils.db.isOpen()) {
			SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// The given version is written straight over the file's own version. xUtils 2 first
			// compares the two and calls its upgrade listener when they differ.
			db.setVersion(dbVersion);
			dbUtils = new DbUtils(db);
			INSTANCES.put(path, dbUtils);
		}
		return dbUtils;
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	public <T> List<T> findAll(Selector selector) throws DbException {
		return query(selector.getEntityType(), selector.getWhere(), null);
	}

	public <T> T findFirst(Class<T> type) throws DbException {
		List<T> list = query(type, null, " LIMIT 1");
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> T findById(Class<T> type, Object id) throws DbException {
		List<T> list = query(type, WhereBuilder.b(column(idField(type)), "=", id), " LIMIT 1");
		return list.isEmpty() ? null : list.get(0);
	}

	public void save(Object entity) throws DbException {
		insertAll(Collections.singletonList(entity), false, false);
	}

	public void saveAll(List<?> entities) throws DbException {
		insertAll(entities, false, false);
	}

	/** Like saveAll, and sets each generated id back on its entity. */
	public void saveBindingIdAll(List<?> entities) throws DbException {
		insertAll(entities, false, true);
	}

	/** Replaces the row with the entity's id, if there is one. */
	public void saveOrUpdate(Object entity) throws DbException {
		insertAll(Collections.singletonList(entity), true, false);
	}

	public void deleteAll(Class<?> type) throws DbException {
		delete(type, null);
	}

	public void delete(Class<?> type, WhereBuilder where) throws DbException {
		try {
			createTable(type);
			db.delete(quote(tableName(type)), where == null ? null : where.getSql(),
					where == null ? null : where.getArgs());
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(Class<?> type, WhereBuilder where, String limit) throws DbException {
		List<T> list = new ArrayList<T>();
		try {
			createTable(type);
			String sql = "SELECT * FROM " + quote(tableName(type)) + (where == null ? "" : " WHERE " + where.getSql())
					+ " ORDER BY rowid" + (limit == null ? "" : limit);
			Cursor cursor = db.rawQuery(sql, where == null ? null : where.getArgs());
			try {
				List<Field> fields = fields(type);
				while (cursor.moveToNext()) {
					Object entity = type.newInstance();
					for (Field f : fields) {
						int i = cursor.getColumnIndex(column(f));
						Class<?> t = f.getType();
						if (i < 0 || cursor.isNull(i)) continue;
						if (t == int.class) f.setInt(entity, cursor.getInt(i));
						else if (t == long.class) f.setLong(entity, cursor.getLong(i));
						else if (t == boolean.class) f.setBoolean(entity, cursor.getInt(i) != 0);
						else f.set(entity, cursor.getString(i));
					}
					list.add((T) entity);
				}
			} finally {
				cursor.close();
			}
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
		return list;
	}

	/** Inserts the entities, in one transaction when allowed. */
	private void insertAll(List<?> list, boolean replace, boolean bindId) throws DbException {
		try {
			if (allowTransaction) db.beginTransaction();
			try {
				for (Object entity : list) {
					insert(entity, replace, bindId);
				}
				if (allowTransaction) db.setTransactionSuccessful();
			} finally {
				if (allowTransaction) db.endTransaction();
			}
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	private void insert(Object entity, boolean replace, boolean bindId) throws ReflectiveOperationException {
		Class<?> type = entity.getClass();
		createTable(type);
		List<Field> fields = fields(type);
		Field id = idField(type);
		// a generated id is left to SQLite, unless saveOrUpdate is given one already set
		boolean generate = isAutoId(id) && (!replace || ((Number) id.get(entity)).longValue() == 0);
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (Field f : fields) {
			if (generate && f.equals(id)) continue;
			columns.append(columns.length() == 0 ? "" : ", ").append(quote(column(f)));
			marks.append(marks.length() == 0 ? "?" : ", ?");
			values.add(f.get(entity));
		}
		SQLiteStatement statement = db.compileStatement((replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ")
				+ quote(tableName(type)) + " (" + columns + ") VALUES (" + marks + ")");
		try {
			for (int i = 0; i < values.size(); i++) {
				DatabaseUtils.bindObjectToProgram(statement, i + 1, values.get(i));
			}
			long rowId = statement.executeInsert();
			if (bindId && generate) {
				if (id.getType() == int.class) id.setInt(entity, (int) rowId);
				else id.setLong(entity, rowId);
			}
		} finally {
			statement.close();
		}
	}

	private void createTable(Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + quote(tableName(type)) + " (");
		List<Field> fields = fields(type);
		for (Field f : fields) {
			// INT, not INTEGER, so an id of the app's own does not become the rowid and reorder the rows
			String sqlType = f.getType() == String.class ? "TEXT" : "INT";
			sql.append(f == fields.get(0) ? "" : ", ").append(quote(column(f))).append(' ')
					.append(isAutoId(f) ? "INTEGER PRIMARY KEY AUTOINCREMENT"
							: f.isAnnotationPresent(Id.class) ? sqlType + " PRIMARY KEY" : sqlType);
		}
		db.execSQL(sql.append(')').toString());
	}

	private static String tableName(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		// With no @Table, or with an empty name, xUtils 2 uses the full class name with its dots
		// turned into underscores. This stub uses the simple class name, and it takes an empty
		// @Table name as it is.
		return table != null ? table.name() : type.getSimpleName();
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		// Only fields declared on the class itself are mapped. xUtils 2 also maps the fields of
		// its superclasses.
		for (Field f : type.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(Transient.class)) continue;
			f.setAccessible(true);
			fields.add(f);
		}
		return fields;
	}

	private static Field idField(Class<?> type) {
		for (Field f : fields(type)) {
			if (f.isAnnotationPresent(Id.class)) return f;
		}
		// A class without @Id gives null here. xUtils 2 falls back to a field named id or _id.
		return null;
	}

	private static String column(Field f) {
		Id id = f.getAnnotation(Id.class);
		Column column = f.getAnnotation(Column.class);
		return id != null ? id.column() : column != null ? column.column() : f.getName();
	}

	private static boolean isAutoId(Field f) {
		return f != null && f.isAnnotationPresent(Id.class) && !f.isAnnotationPresent(NoAutoIncrement.class)
				&& (f.getType() == int.class || f.getType() == long.class);
	}

	private static String quote(String name) {
		return '`' + name + '`';
	}
}
