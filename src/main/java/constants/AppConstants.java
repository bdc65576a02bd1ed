/*
 * Shared keys and values for the app: string keys for stored or passed values (area, last times,
 * member flag, equipment ID, first install), numeric request codes, area IDs, payment type names,
 * status and flag strings, and fixed URLs. Two fields, currentAccountId and startTimeMillis, are
 * mutable statics whose values are shared by every class that reads them.
 */
package constants;

public class AppConstants {

	/**
	 * The request codes 1344 to 1346 here and 3290 to 3292 below are all distinct numbers, so none
	 * can be mistaken for another.
	 */
	public static final int REQUEST_CODE_1346 = 1346;
	public static final String PRODUCT_DETAIL_ID_KEY = "ProductDetailID";
	public static final String AREA_ID_KEY = "areaId";

	public static final int AREA_KINDERGARTEN = 18;
	public static final int AREA_LEARNING_SPACE = 19;
	public static final int AREA_PRIMARY_SCHOOL = 20;

	public static final String LAST_TIME_1_KEY = "lastTime1";
	public static final String LAST_TIME_2_KEY = "lastTime2";
	public static final String LAST_TIME_3_KEY = "lastTime3";
	public static final String LAST_TIME_KEY = "key_lasttime";

	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;

	public static final String IS_MEMBER_KEY = "isMember";
	/**
	 * STRING_ZERO and STRING_ONE hold the same values as FLAG_OFF, FLAG_ON and STATUS_ONE; equal
	 * compile-time strings are one interned instance, so == agrees with equals only when both
	 * sides are such constants.
	 */
	public static final String STRING_ZERO = "0";
	public static final String STRING_ONE = "1";

	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	public static final int MODE_FOUR = 4;

	public static final String BUILD_TAG = "REPLACE_WITH_KEY";

	public static final String EQUIP_ID_KEY = "EquipID";

	/**
	 * Not final: it starts as null and stays null until some code assigns it, so readers must
	 * handle null.
	 */
	public static String currentAccountId;

	/**
	 * Mutable and 0 until assigned; unlike the constants around it, its value is read at run time,
	 * not inlined.
	 */
	public static long startTimeMillis = 0;
	// 首次安装应用的标志

	public static final String FIRST_INSTALL_KEY = "isFirstInstall";

	// 授权的天数
	public static final String AUTH_DAYS_KEY = "authdays";

	// 公告通知的链接
	public static final String BULLETIN_URL = "http://www.brand.example/page_Public_cn/bulletin.html";

	// CF的视频
	public static final String CF_VIDEO_URL = "http://android.brand.example/CF.mp4";

	// 上次的面板通知链接
	public static final String NOTICE_LAST_URL_KEY = "notice_last_url";

	// 上次的早教知识链接
	public static final String EDUCATION_LAST_URL_KEY = "education_last_url";
	
	public static final String FLAG_ON = "1";
	public static final String FLAG_OFF = "0";

	public static final int REQUEST_CODE_ALIPAY = 3290;
	public static final int REQUEST_CODE_YINLIAN = 3291;
	public static final int REQUEST_CODE_WEIXIN = 3292;

	// 支付方式
	public static final String PAY_TYPE_ALIPAY = "ALIPAY";
	public static final String PAY_TYPE_YINLIAN = "YINLIAN";
	public static final String PAY_TYPE_WEIXIN = "WEIXIN";

	public static final String PAY_TYPE_WEIXIN_OTT = "WEIXIN_OTT";
	public static final String PAY_TYPE_ALITVPAY_OTT = "ALITVPAY_OTT";
	public static final String PAY_TYPE_ALITVPAY = "ALITVPAY";

	public static final String STATUS_ONE = "1";
	public static final String STATUS_TWO = "2";
	public static final String STATUS_THREE = "3";

	public static final String FROM_KEY = "From";

	public static final int REQUEST_CODE_1344 = 1344;
	public static final int REQUEST_CODE_1345 =1345 ;

}
