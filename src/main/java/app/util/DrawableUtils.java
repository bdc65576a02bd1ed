/*
 * Loads skin images from SdcardStorage.skinPath through a byte-sized LRU bitmap cache, falling
 * back to drawables bundled with the app, and combines them into StateListDrawables. init must run
 * first, since the cache is created only there. A StateListDrawable shows the first added state
 * set that matches, so each builder adds specific states first and the empty set, which matches
 * anything, last.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import java.io.File;

import android.util.LruCache;

public class DrawableUtils {
	private static LruCache<String, Bitmap> memoryCache = null;

	/**
	 * Gives the cache an eighth of the maximum heap in bytes. With a heap of 67108864 bytes, the
	 * cache holds 8388608 bytes of bitmap data.
	 */
	public static void init() {
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int mCacheSize = maxMemory / 8;
		LogUtil.info("tag", "maxMemory = " + maxMemory);
		LogUtil.info("tag", "mCacheSize = " + mCacheSize);
		memoryCache = new BitmapLruCache(mCacheSize);
	}

	public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		// Keeps the first bitmap stored under a key and ignores null, which
		// BitmapFactory.decodeFile returns when a file cannot be decoded.
		if (getBitmapFromMemCache(key) == null && bitmap != null) {
			memoryCache.put(key, bitmap);
		}
	}

	public static Bitmap getBitmapFromMemCache(String key) {
		return memoryCache.get(key);
	}

	/**
	 * When the skin file exists, the bitmap comes from the cache or is decoded and cached under
	 * the bare name, and the result is then always non-null. The bundled resource is tried only
	 * otherwise, named by the text before the first dot, so "icon.png" looks up "icon". Returns
	 * null for an empty name or when that lookup throws NotFoundException.
	 */
	public static Drawable getDrawable(Context context, String bitmapFileName) {
		Drawable result = null;
		if (!TextUtils.isEmpty(bitmapFileName)) {
			File iconPic = new File(
					SdcardStorage.skinPath + bitmapFileName);
			if (iconPic.isFile()) {
				Bitmap bitmapIcon = getBitmapFromMemCache(bitmapFileName);
				if (bitmapIcon == null) {
					bitmapIcon = BitmapFactory.decodeFile(SdcardStorage.skinPath
							+ bitmapFileName);
					addBitmapToMemoryCache(bitmapFileName, bitmapIcon);
				}
				result = new BitmapDrawable(context.getResources(), bitmapIcon);
			}
			if (result == null) {
				String preName = bitmapFileName.split("\\.")[0];
				try {
					result = context.getResources().getDrawable(
							ResourceUtils.getDrawableId(context, preName));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Returns null unless both names are non-empty. Pressed is added before the default, so it
	 * wins while pressed.
	 */
	public static StateListDrawable getStateDrawableNP(Context context,
			String normalRes, String pressedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(normalRes) || TextUtils.isEmpty(pressedRes))) {
			result = new StateListDrawable();
			Drawable normalDrawable = getDrawable(context, normalRes);
			Drawable pressedDrawable = getDrawable(context, pressedRes);
			result.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
			result.addState(new int[0], normalDrawable);
		}
		return result;
	}

	/**
	 * Shows the pressed image, then the focused image, and transparency in every other state.
	 * Returns null if either name is empty.
	 */
	public static StateListDrawable getStateDrawableTPF(Context context,
			String pressedRes, String focusedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(pressedRes) || TextUtils.isEmpty(focusedRes))) {
			result = new StateListDrawable();
			Drawable transparentDrawable = context.getResources().getDrawable(
					android.R.color.transparent);
			Drawable pressedDrawable = getDrawable(context, pressedRes);
			Drawable focusedDrawable = getDrawable(context, focusedRes);
			result.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
			result.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
			result.addState(new int[0], transparentDrawable);
		}
		return result;
	}

	/**
	 * Like getStateDrawableNP with a focused image between pressed and default. Pressed wins when
	 * both apply.
	 */
	public static StateListDrawable getStateDrawableNPF(Context context,
			String normalRes, String pressedRes, String focusedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(normalRes) || TextUtils.isEmpty(pressedRes) || TextUtils
				.isEmpty(focusedRes))) {
			result = new StateListDrawable();
			Drawable normalDrawable = getDrawable(context, normalRes);
			Drawable pressedDrawable = getDrawable(context, pressedRes);
			Drawable focusedDrawable = getDrawable(context, focusedRes);
			result.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
			result.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
			result.addState(new int[0], normalDrawable);
		}
		return result;
	}

	/**
	 * Priority is pressed, then focused, then checked, then normal. A checked view that is also
	 * focused shows the focused image.
	 */
	public static StateListDrawable getStateDrawableNPFC(Context context,
			String normalRes, String pressedRes, String focusedRes,
			String checkedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(normalRes) || TextUtils.isEmpty(pressedRes)
				|| TextUtils.isEmpty(focusedRes) || TextUtils
					.isEmpty(checkedRes))) {
			result = new StateListDrawable();
			Drawable normalDrawable = getDrawable(context, normalRes);
			Drawable pressedDrawable = getDrawable(context, pressedRes);
			Drawable focusedDrawable = getDrawable(context, focusedRes);
			Drawable checkedDrawable = getDrawable(context, checkedRes);
			result.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
			result.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
			result.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
			result.addState(new int[0], normalDrawable);
		}
		return result;
	}

	public static StateListDrawable getStateDrawableMoreNPFC(Context context,
			String normalRes, String pressedRes, String focusedRes,
			String checkedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(normalRes) || TextUtils.isEmpty(pressedRes)
				|| TextUtils.isEmpty(focusedRes) || TextUtils
					.isEmpty(checkedRes))) {
			result = new StateListDrawable();
			Drawable normalDrawable = getDrawable(context, normalRes);
			Drawable pressedDrawable = getDrawable(context, pressedRes);
			Drawable focusedDrawable = getDrawable(context, focusedRes);
			Drawable checkedDrawable = getDrawable(context, checkedRes);
			// A view both checked and focused shows the pressed image, because this set is added
			// first. After it, pressed beats checked and checked beats focused.
			result.addState(new int[] { android.R.attr.state_checked, android.R.attr.state_focused }, pressedDrawable);
			result.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
			result.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
			result.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
			result.addState(new int[0], normalDrawable);
		}
		return result;
	}

	/**
	 * Returns null unless both names are non-empty. A checked view shows checkedRes, and any other
	 * view shows normalRes.
	 */
	public static StateListDrawable getStateDrawableNC(Context context,
			String normalRes, String checkedRes) {
		StateListDrawable result = null;
		if (!(TextUtils.isEmpty(normalRes))) {
			if (!TextUtils.isEmpty(checkedRes)) {
				result = new StateListDrawable();
				Drawable normalDrawable = getDrawable(context, normalRes);
				Drawable checkedDrawable = getDrawable(context, checkedRes);
				result.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
				result.addState(new int[0], normalDrawable);
			}
		}
		return result;
	}

	/**
	 * Same as the four-argument form with focus -1, so no focus image is loaded.
	 */
	public static StateListDrawable getStateDrawable(Context context,
			int normal, int pressed) {
		return getStateDrawable(context, normal, pressed, -1);
	}

	/**
	 * Takes resource ids, where -1 leaves that image null instead of loading it. Because enabled
	 * plus focused comes first, a focused enabled view shows the focus image even while pressed.
	 * Normal covers enabled and all remaining states.
	 */
	public static StateListDrawable getStateDrawable(Context context,
			int normal, int pressed, int focus) {
		StateListDrawable drawable = new StateListDrawable();
		Drawable normalDrawable = normal == -1 ? null : context.getResources()
				.getDrawable(normal);
		Drawable pressedDrawable = pressed == -1 ? null : context.getResources()
				.getDrawable(pressed);
		Drawable focusDrawable = focus == -1 ? null : context.getResources()
				.getDrawable(focus);
		drawable.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focusDrawable);
		drawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
		drawable.addState(new int[] { android.R.attr.state_focused }, focusDrawable);
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
		drawable.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);
		drawable.addState(new int[0], normalDrawable);
		return drawable;
	}
}
