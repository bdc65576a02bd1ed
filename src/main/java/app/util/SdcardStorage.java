/*
 * Builds the app's directory tree under external storage and keeps the paths in static fields.
 * initFileManager must run before any path is read: it checks that storage is mounted, fills every
 * path, creates each missing folder and sets canReadWrite. When storage is not mounted, the paths
 * stay null and canReadWrite stays false. The remaining helpers measure or empty a directory and
 * read a stream as text.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class SdcardStorage {

	/**
	 * Refreshed by every mount check, not only during init.
	 */
	private static boolean sdcardExists = false;
	private static boolean canReadWrite = false;
	/**
	 * Once set, it always ends with the separator, so later paths are plain concatenation.
	 */
	private static String sdcardRootPath = null;
	private static final String ROOT_DIR_NAME = "Wawag";
	private static final String VISIT_IMAGE_DIR_NAME = "VisitImage";
	private static final String USER_ICON_DIR_NAME = ".UserIcon";
	private static final String SKIN_DIR_NAME = "skin";
	private static final String VIDEO_DIR_NAME = ".video";
	private static final String VIDEO_V1_DIR_NAME = "v1";
	private static final String VIDEO_V2_DIR_NAME = "v2";
	private static final String VIDEO_V3_DIR_NAME = "v3";

	/**
	 * ImageLoaderUtil.initImageLoader reads this as its disk cache directory.
	 */
	public static String bitmapCachePath = null;
	private static String appRootPath = null;
	private static String userIconPath = null;
	public static String skinPath = null;
	public static String videoPath = null;
	public static String videoV1Path = null;
	public static String videoV2Path = null;
	public static String videoV3Path = null;

	public static void initFileManager() {
		initPaths();
		createFolders();
	}

	private static void initPaths() {
		sdcardExists = isSdcardExsit();
		if (sdcardExists) {
			sdcardRootPath = Environment.getExternalStorageDirectory().getPath();
			// For example, "/sdcard" becomes "/sdcard/", which gives appRootPath "/sdcard/Wawag/".
			if (!sdcardRootPath.endsWith(File.separator))
				sdcardRootPath += File.separator;
			appRootPath = sdcardRootPath + ROOT_DIR_NAME + File.separator;
			bitmapCachePath = sdcardRootPath + ROOT_DIR_NAME + File.separator + VISIT_IMAGE_DIR_NAME + File.separator;
			userIconPath = sdcardRootPath + ROOT_DIR_NAME + File.separator + USER_ICON_DIR_NAME + File.separator;
			skinPath = sdcardRootPath + ROOT_DIR_NAME + File.separator + SKIN_DIR_NAME + File.separator;

			videoPath = sdcardRootPath + ROOT_DIR_NAME + File.separator + VIDEO_DIR_NAME + File.separator;
			// Each versioned folder sits inside videoPath, for example ".../Wawag/.video/v1/".
			videoV1Path = videoPath + VIDEO_V1_DIR_NAME + File.separator;
			videoV2Path = videoPath + VIDEO_V2_DIR_NAME + File.separator;
			videoV3Path = videoPath + VIDEO_V3_DIR_NAME + File.separator;
		}
	}

	private static void createFolders() {
		LogUtil.i("tag", "createAppFolder");
		if (sdcardExists) {
			try {
				File f;
				LogUtil.i("tag", "SdcardExist");
				// Parent folders come first, though mkdirs would also create missing parents
				// itself.
				f = new File(appRootPath);
				if (!f.exists())
					f.mkdirs();
				f = new File(bitmapCachePath);
				if (!f.exists())
					f.mkdirs();
				f = new File(userIconPath);
				if (!f.exists())
					f.mkdirs();
				f = new File(skinPath);
				if (!f.exists())
					f.mkdirs();

				// v1、v2、v3
				f = new File(videoPath);
				if (!f.exists())
					f.mkdirs();
				f = new File(videoV1Path);
				if (!f.exists())
					f.mkdirs();
				f = new File(videoV2Path);
				if (!f.exists())
					f.mkdirs();
				f = new File(videoV3Path);
				if (!f.exists())
					f.mkdirs();

				// Set only when no SecurityException was thrown; a mkdirs call that returns false
				// does not clear it.
				canReadWrite = true;
			} catch (SecurityException se) {
				se.printStackTrace();
			}
		}
	}

	public static boolean isSdcardExsit() {
		sdcardExists = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		return sdcardExists;
	}

	public static boolean canSdcardReadWrite() {
		return canReadWrite;
	}

	/** 获取SDCard的目录路径功能，如果没有SDCard，则返回空字符串 */
	public static String getSDCardPath() {
		// Checks the mount state again on each call and updates sdcardExists as a side effect.
		sdcardExists = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (sdcardExists)
			return Environment.getExternalStorageDirectory().getPath();
		else
			return "";

	}

    private static boolean isSubDirExist(String subDir) {
		File dir = new File(sdcardRootPath + subDir + File.separator);
		return dir.isDirectory() && dir.exists();
	}

	public static String getBitmapUtilDiskCachePath() {
		return bitmapCachePath;
	}

	public static String getUserIconPath() {
		return userIconPath;
	}

	public static int calcFilSize(File file) {
		int fullsize = 0;
		// Only the directory's direct files are summed; subdirectories are skipped, and a plain
		// file gives 0.
		if (file.isDirectory()) {
			File[] listfile = file.listFiles();
			if (null == listfile || listfile.length == 0)
				return fullsize;

			for (File f : listfile)
				if (f.isFile()) {
					// For example, two files of 1,000 and 2,500 bytes give 3,500.
					fullsize += f.length();
				}
		}
		return fullsize;
	}

	/** 删除指定路径下的所有文件 */
	public static void deleteFilesFromPath(String path) {
		if (TextUtils.isEmpty(path)) {
			LogUtil.i("tag", "要删除的路径不存在!");
		} else {
			File dir = new File(path);
			// Null when the path is missing or is not a directory; that case is passed over
			// silently.
			File[] files = dir.listFiles();
			if (files != null) {
				for (File f : files) {
					// File.delete fails on a non-empty subdirectory, so such folders stay in place
					// and are logged.
					if (!f.delete())
						LogUtil.i("tag", "删除" + f.getName() + "失败！");
				}
			}

		}
	}

    public static String getRawFileString(InputStream in) {
		StringBuffer content = new StringBuffer("");
		String tempStr = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
			// readLine drops line breaks, so lines are joined with no separator: "a\nb" returns
			// "ab".
			while ((tempStr = br.readLine()) != null)
				content.append(tempStr);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Text read before an IOException is still returned.
		return content.toString();
	}
}
