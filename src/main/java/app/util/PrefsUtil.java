/*
 * Reads and writes typed values in one private SharedPreferences file named by PREFS_NAME. Both
 * put methods pick the editor method from each value's runtime type and write synchronously with
 * commit. remove and clear go through EditorCompat, which uses apply when the Editor class has it
 * and commit otherwise. get picks the getter from the default value's type, so that type must
 * match what was stored under the key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefsUtil {

	public static final String PREFS_NAME = "share_data";

	private static class EditorCompat {
		/**
		 * Looked up once, when EditorCompat is first used; it stays null if reflection finds no
		 * apply method.
		 */
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			Method method = null;
			try {
				method = SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {}

			return method;
		}

		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					// apply queues the disk write and returns at once.
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {} catch (IllegalAccessException e) {} catch (InvocationTargetException e) {}

			// Reached both when apply is missing and when invoking it failed.
			editor.commit();
		}
	}

	/** 保存数据 */
	public static void put(Context context, Map<String, Object> data) {

		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		// All entries go into one editor and are written together by the single commit below.
		for (String key : data.keySet()) {
			Object value = data.get(key);
			if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else {
				// Any other type, including null or Double, is stored as an empty string; reading
				// that key with a non-String default makes SharedPreferences throw
				// ClassCastException.
				editor.putString(key, "");
			}
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/** 保存数据 */
	public static void put(Context context, String key, Object value) {

		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			editor.putString(key, "");
		}
		editor.commit();
	}

	/** 获取保存的数据 */
	public static Object get(Context context, String key, Object defaultObj) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		// The default's type picks the getter: a default of 0 reads an int, and 0L reads a long.
		if (defaultObj instanceof String) {
			return preferences.getString(key, (String) defaultObj);
		} else if (defaultObj instanceof Integer) {
			return preferences.getInt(key, (Integer) defaultObj);
		} else if (defaultObj instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) defaultObj);
		} else if (defaultObj instanceof Float) {
			return preferences.getFloat(key, (Float) defaultObj);
		} else if (defaultObj instanceof Long) {
			return preferences.getLong(key, (Long) defaultObj);
		} else {
			// A null or unsupported default returns an empty string, not null.
			return "";
		}

	}

	/** 清除保存的数据 */
	public static void remove(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		EditorCompat.apply(editor);
	}

	public static void clear(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		EditorCompat.apply(editor);
	}

	/** 查询某个key是否已经存在 */
	public static boolean contains(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Tests only whether the key is present; the stored type is not checked.
		return preferences.contains(key);
	}

	/** 返回所有的键值对 */
	public static Map<String, ?> getAll(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return preferences.getAll();
	}
}
