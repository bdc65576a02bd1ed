/*
 * Sets up the shared Universal Image Loader singleton and loads images into ImageViews through it.
 * initImageLoader must run once before any diaplayImage call. It reads
 * SdcardStorage.bitmapCachePath, which stays null until SdcardStorage.initFileManager sets it.
 * Every display call builds its options through getDisplayImageOptions, which returns the same
 * memory-and-disk-cached options with a placeholder drawable whatever mode is passed. Two small
 * helpers append a fixed suffix to image URLs and derive an image height from a width.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavino.wawag.cn.R;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

public class ImageLoaderUtil {

	/**
	 * @Description 初始化图片控件
	 */
	public static void initImageLoader(Context context) {
		// 图片控件配置
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		// Decoding runs on three threads below normal thread priority.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.threadPoolSize(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// LIFO serves the most recently requested image first, such as rows that have just
		// scrolled into view.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.diskCache(new UnlimitedDiskCache(new File(SdcardStorage.bitmapCachePath)));
		// The memory cache holds at most 40 MiB (41,943,040 bytes) and evicts the least recently
		// used bitmaps first.
		config.memoryCache(new LRULimitedMemoryCache(40 * 1024 * 1024));

		// Connect timeout 8,000 ms and read timeout 30,000 ms.
		config.imageDownloader(new BaseImageDownloader(context, 8000, 30000));
        ImageLoader.getInstance().init(config.build());
	}

	/**
	 * @title return the Option for loading the image; all modes currently
	 *        share the same Option
	 * @param option
	 *            ,OPTION_DEFAULT,OPTION_MODE_1,OPTION_MODE_2
	 */
	public static DisplayImageOptions getDisplayImageOptions(int option) {

		if (option == OPTION_MODE_1) {

		} else if (option == OPTION_MODE_2) {

		} else {

		}

		// The same placeholder covers both an empty URI and a failed load.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.defaultcourse).showImageOnFail(R.drawable.defaultcourse);

		return builder.build();
	}

	public static int OPTION_DEFAULT = 0;
	public static int OPTION_MODE_1 = 1;
	public static int OPTION_MODE_2 = 2;

	/** 显示图片 */
	public static void diaplayImage(String url, ImageView imageView, int option) {
		ImageLoader.getInstance().displayImage(url, imageView, getDisplayImageOptions(option));
	}

	/** 显示图片 */
	public static void diaplayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getDisplayImageOptions(OPTION_DEFAULT));
	}

	private static String OSS_IMAGE_SUFFIX = "@1620w_1080h_1e_1c";

	public static String getOssImg(String url) {
		// A null or empty URL yields null rather than the bare suffix.
		return TextUtils.isEmpty(url) ? null : (url + OSS_IMAGE_SUFFIX);
	}

	/** 根据宽度返回图片的高度（宽度的2/3） */
	public static int getActionImgHeight(int screenWidth) {
		// The division happens first: width 1080 gives 360 * 2 = 720, and width 100 gives 33 * 2 =
		// 66, not 66.67.
		return screenWidth / 3 * 2;
	}

}
