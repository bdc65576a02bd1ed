/*
 * Names and values of request parameters for an HTTP API rooted at BASE_URL. PARAM_MODULE and
 * PARAM_ACTION are the parameter names, and the MODULE_ and ACTION_ constants are values, each
 * action listed under the module it follows. All fields are compile-time constants, so classes
 * that use them embed the values and must be recompiled when one changes.
 */
package constants;

/**
 * 与接口相关的常量
 * 
 */
public class ApiActions {

	/**
	 * BASE_URL ends in a slash, so anything appended to it follows app.php/ directly.
	 */
	public final static String BASE_URL = "http://api.service.example/app.php/";

	/**
	 * action参数
	 */
	public static final String PARAM_MODULE = "m";
	public static final String PARAM_ACTION = "a";
	public static final String PARAM_SIGNATURE = "bd_sig"; // 签名
	// Module
	/* 首页 */
	public final static String MODULE_INDEX = "Index";
	/**
	 * ACTION_INDEX and ACTION_INDEX_SHORT hold the same value "index"; as equal compile-time
	 * constants they are also the same interned String instance.
	 */
	public final static String ACTION_INDEX = "index";

	public final static String ACTION_INDEX_SHORT = "index";

	public final static String ACTION_INDEX_1 = "index1";
	public final static String ACTION_NOTICE_1 = "notice1";

	/* 短信 */
	public final static String ACTION_SEND_SMS = "sendsms";

	/* 课程 */
	public final static String MODULE_COURSE = "Course";
	public final static String ACTION_UPDATE = "update";
	public final static String ACTION_UPDATE_1 = "update1";
	// 电影音乐
	public final static String ACTION_MOVIE = "movie";
	public final static String ACTION_MOVIE_1 = "movie1";

	/* 价格 */
	public final static String MODULE_PRICE = "Price";
	public final static String ACTION_LISTS = "lists";

	/* 订单 */
	public final static String MODULE_ORDER = "Order";
	public final static String ACTION_ORDER_SAVE = "ordersave";
	/* 会员 */
	public final static String MODULE_MEMBER = "Member";
	public final static String ACTION_LOGIN = "login";
	public final static String ACTION_BIND = "bind";
	// 基础信息
	public final static String ACTION_BASE_INFO = "baseinfo";
	// 注销机顶盒
	public final static String ACTION_LOGOUT = "logout";
	// 获取授权信息
	public final static String ACTION_GET_AUTH = "getauth";
	// 踢出机顶盒
	public final static String ACTION_KICK = "kick";

	/* 注册 */
	public final static String MODULE_REGISTER = "Register";
}
