/*
 * Image file names for the app's screens, all public static final strings. Most variants prefixed
 * with "hl" or "ex" are built as the prefix plus the base constant, so IMG_HL_BUTTON_EXIT2
 * resolves to "hlbuttonexit2.png"; the rest are written out as literals. Many screens reuse one
 * file under separate constants, such as backgroundpay2.png and wawag.png, and suffixes like _2 or
 * _3 only keep those names unique. Being constant expressions, the values are inlined into the
 * classes that use them, so those classes must be recompiled after a change here.
 */
package constants;

public class ImageNames {
	
	// 支付失败退出按钮
	public static final String IMG_EX_RESULT_BUTTON = "exresultbutton.png";
	// 购买结果中的退出按钮 buttonexit2.png
	public static final String IMG_BUTTON_EXIT2 = "buttonexit2.png";
	/**
	 * Evaluated at compile time from IMG_BUTTON_EXIT2 to "hlbuttonexit2.png"; it must stay below
	 * that field, because a static initializer cannot read a later field by its simple name.
	 */
	public static final String IMG_HL_BUTTON_EXIT2 = "hl"+IMG_BUTTON_EXIT2;
	/**
	 * Same rule with "ex", giving "exbuttonexit2.png"; renaming the base file renames both
	 * variants at once.
	 */
	public static final String IMG_EX_BUTTON_EXIT2 = "ex"+IMG_BUTTON_EXIT2;
	// 支付结果返回按钮 page3_3返回按钮
	public static final String IMG_BUTTON_RETURN3 = "buttonreturn3.png";
	/**
	 * Resolves to "hlbuttonreturn3.png"; the ex name on the next line is not built from this base.
	 */
	public static final String IMG_HL_BUTTON_RETURN3 = "hl"+IMG_BUTTON_RETURN3;
	/**
	 * A separate literal, not derived from IMG_BUTTON_RETURN3; "ex" plus that base would give
	 * "exbuttonreturn3.png", while this value is "exreturnbutton3.png" and stays so if the base
	 * changes.
	 */
	public static final String IMG_EX_RETURN_BUTTON3 = "exreturnbutton3.png";
	//价格列表中的购买按钮 buttonbuy1.png
	public static final String IMG_BUTTON_BUY1 = "buttonbuy1.png";
	/**
	 * Resolves to "hlbuttonbuy1.png"; the same base file is reused later by IMG_BUTTON_BUY1_2 and
	 * IMG_BUTTON_BUY1_3, each with its own hl constant of equal value.
	 */
	public static final String IMG_HL_BUTTON_BUY1 = "hl"+IMG_BUTTON_BUY1;
	// 价格列表背景 backgroundpay2.png
	public static final String IMG_BACKGROUND_PAY2 = "backgroundpay2.png";
	//课程标题文字图 titletext10.png
	public static final String IMG_TITLE_TEXT10 = "titletext10.png";
	public static final String IMG_TEXT_SHOW5 = "textshow5.png";
	public static final String IMG_TEXT_IMPORT6 = "textimport6.png";
	/**
	 * wawag.png is also held by IMG_LOGO_2 through IMG_LOGO_9; these are separate constants with
	 * equal values, so changing one leaves the others on the old file.
	 */
	public static final String IMG_LOGO = "wawag.png";
	public static final String IMG_BUTTON_PASSWORD = "buttonpassword.png";
	public static final String IMG_HL_BUTTON_PASSWORD = "hl"+IMG_BUTTON_PASSWORD;
	// 登录界面登录按钮
	public static final String IMG_BUTTON_LOGIN1 = "buttonlogin1.png";
	public static final String IMG_HL_BUTTON_LOGIN1 = "hl"+IMG_BUTTON_LOGIN1;

	// 激活界面的激活按钮
	public static final String IMG_BUTTON_APPLY = "buttonapply.png";
	public static final String IMG_HL_BUTTON_APPLY = "hl"+IMG_BUTTON_APPLY;
		
	// 是否获取支持宽带的背景图
	public static final String IMG_BACKGROUND_PAY2_2 = "backgroundpay2.png";
	// 文字图
	public static final String IMG_TITLE_TEXT8 = "titletext8.png";
	// 文字显示文字图
	public static final String IMG_TEXT_SHOW3 = "textshow3.png";
	// 提示
	public static final String IMG_TEXT_IMPORT3 = "textimport3.png";
	public static final String IMG_TEXT_IMPORT5 = "textimport5.png";
	public static final String IMG_LOGO_2  = "wawag.png";

	// 课程详情界面
	//课程未下载封面图
	public static final String IMG_DEFAULT_COURSE = "defaultcourse.png";
	// 课程背景封面图
	public static final String IMG_LAYOUT1_BACKGROUND_2 = "layout1_background.png";
	// 信息背景图
	public static final String IMG_BACKGROUND_PAY2_8 = "backgroundpay2.png";
	public static final String IMG_LOGO_8 = "wawag.png";
	// 账号管理的图 buttonaccountset1.png
	public static final String IMG_BUTTON_ACCOUNT_SET1 = "buttonaccountset1.png";
	public static final String IMG_HL_BUTTON_ACCOUNT_SET1 = "hl"+IMG_BUTTON_ACCOUNT_SET1;
	// 账号充值的图  buttonaccountset2.png
	public static final String IMG_BUTTON_ACCOUNT_SET2 = "buttonaccountset2.png";
	public static final String IMG_HL_BUTTON_ACCOUNT_SET2 = "hl"+IMG_BUTTON_ACCOUNT_SET2;
	// 在线更新的图
	public static final String IMG_TITLE_TEXT10_2 = "titletext10.png";
	// 不需要的图
	public static final String IMG_BUTTON_NEED_NOT = "buttonneednot.png";
	public static final String IMG_HL_BUTTON_NEED_NOT = "hl"+IMG_BUTTON_NEED_NOT;
	// 上一步图
	public static final String IMG_BUTTON_PREVIOUS_2 = "buttonprevious.png";
	/**
	 * The _2 suffix is only part of the name; the value "hlbuttonprevious.png" equals
	 * IMG_HL_BUTTON_PREVIOUS.
	 */
	public static final String IMG_HL_BUTTON_PREVIOUS_2 = "hl"+IMG_BUTTON_PREVIOUS_2;
	/**
	 * IMG_EX_BUTTON_PREVIOUS_2 and IMG_EX_BUTTON_PREVIOUS further down both resolve to
	 * "exbuttonprevious.png", since their bases hold the same literal.
	 */
	public static final String IMG_EX_BUTTON_PREVIOUS_2 = "ex"+IMG_BUTTON_PREVIOUS_2;
	// 下一步图
	public static final String IMG_BUTTON_DEFINE_3 = "buttondefine.png";
	public static final String IMG_HL_BUTTON_DEFINE_3 = "hl"+IMG_BUTTON_DEFINE_3;
	/**
	 * Despite its _2 suffix this is built from IMG_BUTTON_DEFINE_3, giving "exbuttondefine.png",
	 * the same value as IMG_EX_BUTTON_DEFINE.
	 */
	public static final String IMG_EX_BUTTON_DEFINE_2 = "ex"+IMG_BUTTON_DEFINE_3;
	// 激活的图
	public static final String IMG_LAYOUT5_BACKGROUND_3 = "layout5_background.png";
	// 返回按钮图
	public static final String IMG_BUTTON_RETURN2_3  = "buttonreturn2.png";
	/**
	 * Resolves to "hlbuttonreturn2.png", which IMG_HL_BUTTON_RETURN2 and IMG_HL_BUTTON_RETURN2_2
	 * also produce from their own equal bases.
	 */
	public static final String IMG_HL_BUTTON_RETURN2_3  = "hl"+IMG_BUTTON_RETURN2_3 ;
	// 文字按钮图
	public static final String IMG_TITLE_TEXT5_3 = "titletext5.png";
	public static final String IMG_BUTTON_EXIT1_5 = "buttonexit1.png";
	/**
	 * Resolves to "hlbuttonexit1.png", like IMG_HL_BUTTON_EXIT1, IMG_HL_BUTTON_EXIT1_2,
	 * IMG_HL_BUTTON_EXIT1_3 and the literal IMG_HL_BUTTON_EXIT1_4.
	 */
	public static final String IMG_HL_BUTTON_EXIT1_5 = "hl"+IMG_BUTTON_EXIT1_5;
	/**
	 * Same file as IMG_TEXT_SHOW and IMG_TEXT_SHOW_2 (textshow.png), distinct from the numbered
	 * textshow1, textshow3 or textshow5 images.
	 */
	public static final String IMG_TEXT_SHOW_3 = "textshow.png";
	
	// 社区的图
	public static final String IMG_BUTTON_RESULT = "buttonresult.png";
	public static final String IMG_HL_BUTTON_RESULT = "hl"+IMG_BUTTON_RESULT;
	// 学习阶层就的图
	public static final String IMG_LEARNING_LEVEL_3  = "learninglevel_3.png";
	/**
	 * Yields "hllearninglevel_3.png"; the prefix goes before the whole base name, underscore and
	 * digit included.
	 */
	public static final String IMG_HL_LEARNING_LEVEL_3 = "hl"+IMG_LEARNING_LEVEL_3;
	// 早教知识的图
	public static final String IMG_BUTTON_EDUCATE = "buttoneducate.png";
	public static final String IMG_HL_BUTTON_EDUCATE = "hl"+IMG_BUTTON_EDUCATE;
	// 公告通知的图
	public static final String IMG_BUTTON_PLACARD = "buttonplacard.png";
	public static final String IMG_HL_BUTTON_PLACARD = "hl"+IMG_BUTTON_PLACARD;
	// 联系我们的图
	public static final String IMG_BUTTON_CONTACT = "buttoncontact.png";
	/**
	 * Resolves to "hlbuttoncontact.png"; the educate and placard buttons above follow the same
	 * prefix rule.
	 */
	public static final String IMG_HL_BUTTON_CONTACT = "hl"+IMG_BUTTON_CONTACT;
	// 获得课程界面的 图 和 文字图
	public static final String IMG_LAYOUT5_BACKGROUND = "layout5_background.png";

	public static final String IMG_TITLE_TEXT2 = "titletext2.png";

	public static final String IMG_BUTTON_RETURN2  = "buttonreturn2.png";
	public static final String IMG_HL_BUTTON_RETURN2  = "hl"+IMG_BUTTON_RETURN2 ;
	
	// 激活页面的背景
	public static final String IMG_BACKGROUND_WELCOME_PAGE = "backgroundwelcomepage.png";
	
	//显示的图 针对有资格的设备
	public static final String IMG_TEXT_SHOW6  = "textshow6.png";
	//有资格 提交按钮
	public static final String IMG_BUTTON_GOPAY1_02 = "buttongopay1_02.png";
	//不具备（不需要）具备资格的按钮
	public static final String IMG_BUTTON_GOPAY1_01 = "buttongopay1_01.png";
	
	////报名界面-（为宽带登记报名）-微信,支付宝选择
	//背景图
	public static final String IMG_BACKGROUND_PAY2_3 = "backgroundpay2.png";
	 //报名界面标题
	public static final String IMG_TITLE_TEXT5 = "titletext5.png";
	// 选择支付方式的图
	public static final String IMG_TITLE_PAYSEL1 = "titlepaysel1.png";
	// 提示
	public static final String IMG_TEXT_SHOW = "textshow.png";
	public static final String IMG_LOGO_3 = "wawag.png";
	
	//支付宝方式 报名显示界面
	public static final String IMG_BUTTON_BUY1_2 = "buttonbuy1.png";
	/**
	 * Same value as IMG_HL_BUTTON_BUY1, "hlbuttonbuy1.png", since both bases hold
	 * "buttonbuy1.png".
	 */
	public static final String IMG_HL_BUTTON_BUY1_2 = "hl"+IMG_BUTTON_BUY1_2;
	
	// 支付结果返回按钮 page3_3返回按钮
	public static final String IMG_BUTTON_RETURN3_2 = "buttonreturn3.png";
	/**
	 * Resolves to "hlbuttonreturn3.png", as do IMG_HL_BUTTON_RETURN3, IMG_HL_BUTTON_RETURN3_3 and
	 * IMG_HL_BUTTON_RETURN3_4.
	 */
	public static final String IMG_HL_BUTTON_RETURN3_2 = "hl"+IMG_BUTTON_RETURN3_2;
	
	//报名界面（通过该界面查询是否有资格申请该套餐的设备）
	//背景图
	public static final String IMG_BACKGROUND_PAY2_4 = "backgroundpay2.png";
	public static final String IMG_BUTTON_GET_NUM = "buttongetnum.png";
	/**
	 * Resolves to "hlbuttongetnum.png"; this button has no ex constant in this class.
	 */
	public static final String IMG_HL_BUTTON_GET_NUM = "hl"+IMG_BUTTON_GET_NUM;
	
	// 上一步图
	public static final String IMG_BUTTON_PREVIOUS = "buttonprevious.png";
	public static final String IMG_HL_BUTTON_PREVIOUS = "hl"+IMG_BUTTON_PREVIOUS;
	public static final String IMG_EX_BUTTON_PREVIOUS = "ex"+IMG_BUTTON_PREVIOUS;
	// 下一步图
	public static final String IMG_BUTTON_DEFINE = "buttondefine.png";
	public static final String IMG_HL_BUTTON_DEFINE = "hl"+IMG_BUTTON_DEFINE;
	/**
	 * Resolves to "exbuttondefine.png"; its hl partner above is "hlbuttondefine.png", equal to
	 * IMG_HL_BUTTON_DEFINE_2 and IMG_HL_BUTTON_DEFINE_3.
	 */
	public static final String IMG_EX_BUTTON_DEFINE = "ex"+IMG_BUTTON_DEFINE;
	
	// 课程购买界面
	//背景图
	public static final String IMG_BACKGROUND_PAY2_5 = "backgroundpay2.png";
	//一键下载全部提示
	public static final String IMG_TITLE_TEXT12 = "titletext12.png";
	// 关闭按钮
	public static final String IMG_BUTTON_CLOSE = "buttonclose.png";
	// 电影，音乐按钮
	public static final String IMG_TEXT_SHOW10 = "textshow10.png";
	public static final String IMG_DOWNLOAD_NOPAY = "download_nopay.png";
	public static final String IMG_LOGO_9 = "wawag.png";
	
	
	// 添加成员
	public static final String IMG_BUTTON_RETURN3_3 = "buttonreturn3.png";
	public static final String IMG_HL_BUTTON_RETURN3_3 = "hl"+IMG_BUTTON_RETURN3_3;

	/**
	 * Third constant for layout5_background.png, after IMG_LAYOUT5_BACKGROUND_3 and
	 * IMG_LAYOUT5_BACKGROUND.
	 */
	public static final String IMG_LAYOUT5_BACKGROUND_2 = "layout5_background.png";

	//我的头像（图，编号，名字，课程列表）
	public static final String IMG_TITLE_TEXT1 = "titletext1.png";

	public static final String IMG_BUTTON_RETURN2_2  = "buttonreturn2.png";
	public static final String IMG_HL_BUTTON_RETURN2_2  = "hl"+IMG_BUTTON_RETURN2_2 ;

	// 主页背景 layout1_background.png
	public static final String IMG_LAYOUT1_BACKGROUND = "layout1_background.png";

	// 动画导航条数据 
	public static final String IMG_BAR_DATA = "bardata.png";
	
	//学习音频知识界面
	//首层级
	public static final String IMG_LEARNING_LEVEL_1 = "learninglevel_1.png";
	/**
	 * Each of the three learninglevel images pairs with a prefixed variant, e.g.
	 * "hllearninglevel_1.png".
	 */
	public static final String IMG_HL_LEARNING_LEVEL_1 = "hl"+IMG_LEARNING_LEVEL_1;
	public static final String IMG_LEARNING_LEVEL_2 = "learninglevel_2.png";
	public static final String IMG_HL_LEARNING_LEVEL_2 = "hl"+IMG_LEARNING_LEVEL_2;
	
	// 专家通道（报名选择支付方式）
	public static final String IMG_TITLE_PAYSEL3 = "titlepaysel3.png";
	// 文字提示图
	public static final String IMG_TEXT_SHOW_2 = "textshow.png";
	public static final String IMG_LOGO_5 = "wawag.png";

	// 支付宝方式 报名显示界面
	public static final String IMG_BUTTON_BUY1_3 = "buttonbuy1.png";
	public static final String IMG_HL_BUTTON_BUY1_3 = "hl"+IMG_BUTTON_BUY1_3;
	
	// 支付结果返回按钮 page3_3返回按钮
	public static final String IMG_BUTTON_RETURN3_4 = "buttonreturn3.png";
	public static final String IMG_HL_BUTTON_RETURN3_4 = "hl"+IMG_BUTTON_RETURN3_4;
	
	public static final String IMG_LOADING_1 = "loading_1.png";
	public static final String IMG_LOADING_2 = "loading_2.png";
	
	/**
	 * The matching logo file names are irregular: logo1 and logo2 have no leading zero while
	 * logo03 and logo04 do, so they cannot be built from one shared pattern.
	 */
	public static final String IMG_BACKGROUND_CHECK01 = "backgroundcheck01.png";
	public static final String IMG_BACKGROUND_CHECK02 = "backgroundcheck02.png";
	public static final String IMG_BACKGROUND_CHECK03 = "backgroundcheck03.png";
	public static final String IMG_BACKGROUND_CHECK04 = "backgroundcheck04.png";
	
	public static final String IMG_BACKGROUND_CHECK01_LOGO1 = "backgroundcheck01_logo1.png";
	public static final String IMG_BACKGROUND_CHECK02_LOGO2 = "backgroundcheck02_logo2.png";
	public static final String IMG_BACKGROUND_CHECK03_LOGO03 = "backgroundcheck03_logo03.png";
	public static final String IMG_BACKGROUND_CHECK04_LOGO04 = "backgroundcheck04_logo04.png";
	
	// 选择支持宽带方式的显示 初级
	public static final String IMG_CURRICULUM_BACK_FRAME = "curriculumbackframe.png";
	
	// 在线更新
	public static final String IMG_DOWNLOAD_RESULT1 = "downloadresult1.png";
	/**
	 * The downloadresult and downloadspeed images are plain names numbered 1 to 4 with no shared
	 * base and no hl variant.
	 */
	public static final String IMG_DOWNLOAD_RESULT2 = "downloadresult2.png";
	public static final String IMG_DOWNLOAD_SPEED3 = "downloadspeed3.png";
	public static final String IMG_DOWNLOAD_SPEED4 = "downloadspeed4.png";
	
	// 显示图标对的图案
	public static final String IMG_ICON_02 = "ic02.png";
	/**
	 * Declared out of numeric order (02, 01, 04, 03); declaration order has no effect on these
	 * constant values.
	 */
	public static final String IMG_ICON_01 = "ic01.png";
	public static final String IMG_ICON_04 = "ic04.png";
	public static final String IMG_ICON_03 = "ic03.png";
	
	//设置密码
	public static final String IMG_TITLE_TEXT3 = "titletext3.png";
	public static final String IMG_LOGO_4 = "wawag.png";
	
	//商品
	public static final String IMG_COMMODITY1 = "commodity1.png";
	/**
	 * Commodity images 1 to 4 each pair a base with an "hl" variant, e.g. "hlcommodity1.png".
	 */
	public static final String IMG_HL_COMMODITY1 = "hl"+IMG_COMMODITY1;
	public static final String IMG_COMMODITY2 = "commodity2.png";
	public static final String IMG_HL_COMMODITY2 = "hl"+IMG_COMMODITY2;
	public static final String IMG_COMMODITY3 = "commodity3.png";
	public static final String IMG_HL_COMMODITY3 = "hl"+IMG_COMMODITY3;
	public static final String IMG_COMMODITY4 = "commodity4.png";
	public static final String IMG_HL_COMMODITY4 = "hl"+IMG_COMMODITY4;

	// 充值列表中的按钮 buttonexit1.png
	public static final String IMG_BUTTON_EXIT1 = "buttonexit1.png";
	public static final String IMG_HL_BUTTON_EXIT1 = "hl"+IMG_BUTTON_EXIT1;
	
	//充值页面
	public static final String IMG_BACKGROUND_PAY2_6 = "backgroundpay2.png";
	public static final String IMG_TITLE_TEXT4 = "titletext4.png";
	/**
	 * titlepay.png is a different file from titlepaysel1.png and titlepaysel3.png used elsewhere
	 * in this class.
	 */
	public static final String IMG_TITLE_PAY = "titlepay.png";
	public static final String IMG_LOGO_6 = "wawag.png";
	// 支付的方式按钮
	public static final String IMG_PAYSEL1 = "paysel1.png";
	/**
	 * The paysel1 to paysel3 images follow the same rule, giving "hlpaysel1.png" to
	 * "hlpaysel3.png".
	 */
	public static final String IMG_HL_PAYSEL1 = "hl"+IMG_PAYSEL1;
	public static final String IMG_PAYSEL2 = "paysel2.png";
	public static final String IMG_HL_PAYSEL2 = "hl"+IMG_PAYSEL2;
	public static final String IMG_PAYSEL3 = "paysel3.png";
	public static final String IMG_HL_PAYSEL3 = "hl"+IMG_PAYSEL3;
	// buttonexit1.png
	public static final String IMG_BUTTON_EXIT1_2 = "buttonexit1.png";
	public static final String IMG_HL_BUTTON_EXIT1_2 = "hl"+IMG_BUTTON_EXIT1_2;

	// 背景图 为宽带登记报名backgroundpay2.png
	public static final String IMG_BACKGROUND_PAY2_7 = "backgroundpay2.png";
	//标题文字图
	public static final String IMG_TITLE_TEXT5_2 = "titletext5.png";
	
	
	/**
	 * IMG_BACKGROUND_PAY2 and its copies suffixed _2 to _9 all hold the one literal
	 * "backgroundpay2.png".
	 */
	public static final String IMG_BACKGROUND_PAY2_9 = "backgroundpay2.png";
	// 支付显示的提示
	public static final String IMG_TITLE_TEXT99 = "titletext99.png";
	/**
	 * titletext99 to titletext101 extend the titletextN series, whose other members here are 1, 2,
	 * 3, 4, 5, 8, 10 and 12.
	 */
	public static final String IMG_TITLE_TEXT100 = "titletext100.png";
	public static final String IMG_TITLE_TEXT101 = "titletext101.png";
	
	/**
	 * The button000N names are declared out of numeric order and have no hl variants.
	 */
	public static final String IMG_BUTTON_0010 = "button0010.png";
	public static final String IMG_BUTTON_0012 = "button0012.png";
	public static final String IMG_BUTTON_0007 = "button0007.png";
	public static final String IMG_BUTTON_0009 = "button0009.png";
	
	public static final String IMG_LOGO_7 = "wawag.png";
	
	public static final String IMG_BACKGROUND_CHECK = "backgroundcheck.png";
	public static final String IMG_BACKGROUND_MESSAGE2 = "backgroundmessage2.png";
	public static final String IMG_BUTTON_GOPAY = "buttongopay.png";
	/**
	 * Resolves to "hlbuttongopay.png", the same value as IMG_HL_BUTTON_GOPAY_2 and
	 * IMG_HL_BUTTON_GOPAY_3.
	 */
	public static final String IMG_HL_BUTTON_GOPAY = "hl"+IMG_BUTTON_GOPAY;
	public static final String IMG_BUTTON_QUIT = "buttonquit.png";
	/**
	 * Resolves to "hlbuttonquit.png", shared with IMG_HL_BUTTON_QUIT_2 and IMG_HL_BUTTON_QUIT_3.
	 */
	public static final String IMG_HL_BUTTON_QUIT = "hl"+IMG_BUTTON_QUIT;
	
	public static final String IMG_BACKGROUND_MESSAGE1 = "backgroundmessage1.png";
	public static final String IMG_BUTTON_GOPAY_2 = "buttongopay.png";
	public static final String IMG_HL_BUTTON_GOPAY_2 = "hl"+IMG_BUTTON_GOPAY_2;
	public static final String IMG_BUTTON_EXIT1_3 = "buttonexit1.png";
	public static final String IMG_HL_BUTTON_EXIT1_3 = "hl"+IMG_BUTTON_EXIT1_3;
	
	/**
	 * backgroundcheck.png is held by IMG_BACKGROUND_CHECK, _2 and _3; it carries no number, unlike
	 * backgroundcheck01 to backgroundcheck04.
	 */
	public static final String IMG_BACKGROUND_CHECK_2 = "backgroundcheck.png";
	public static final String IMG_TEXT_CHECK = "textcheck.png";
	
	public static final String IMG_LAYOUT6_BACKGROUND = "layout6_background.png";
	// 退出提示的文字图
	public static final String IMG_TEXT_EXIT = "textexit.png";
	// 退出提示的按钮
	public static final String IMG_BUTTON_NO = "buttonno.png";
	public static final String IMG_HL_BUTTON_NO = "hl"+IMG_BUTTON_NO;
	/**
	 * Its hl variant appears much later as the literal "hlbuttonyes.png", not built from this
	 * field.
	 */
	public static final String IMG_BUTTON_YES = "buttonyes.png";
	// 全部角色下载按钮
	public static final String IMG_HL_BUTTON_ALL_DOWNLOAD = "hlbuttonalldownload.png";
	/**
	 * The hl variant above is a literal, so it must be updated by hand if this base file name
	 * changes; the same holds for the autoplay and return1 pairs below.
	 */
	public static final String IMG_BUTTON_ALL_DOWNLOAD = "buttonalldownload.png";
	// 自动播放按钮 buttonautoplay.png
	
	public static final String IMG_HL_BUTTON_AUTO_PLAY = "hlbuttonautoplay.png";
	public static final String IMG_BUTTON_AUTO_PLAY = "buttonautoplay.png";
	// 返回按钮
	public static final String IMG_HL_BUTTON_RETURN1 = "hlbuttonreturn1.png";
	public static final String IMG_BUTTON_RETURN1 = "buttonreturn1.png";
	
	//DAY1.PNG
	public static final String IMG_HL_DAY1    = "hlday1.png";
	/**
	 * Each dayN image has three independent literals, hl, ex and plain; for day1 they are
	 * "hlday1.png", "exday1.png" and "day1.png".
	 */
	public static final String IMG_EX_DAY1    = "exday1.png";
	public static final String IMG_DAY1       = "day1.png";

	//DAY2.PNG
	public static final String IMG_HL_DAY2    = "hlday2.png";
	public static final String IMG_EX_DAY2    = "exday2.png";
	public static final String IMG_DAY2       = "day2.png";
	//DAY3.PNG
	public static final String IMG_HL_DAY3    = "hlday3.png";
	public static final String IMG_EX_DAY3    = "exday3.png";
	public static final String IMG_DAY3       = "day3.png";
	//DAY4.png
	public static final String IMG_HL_DAY4    = "hlday4.png";
	public static final String IMG_EX_DAY4    = "exday4.png";
	public static final String IMG_DAY4       = "day4.png";
	//DAY5.PNG
	public static final String IMG_HL_DAY5    = "hlday5.png";
	public static final String IMG_EX_DAY5    = "exday5.png";
	public static final String IMG_DAY5       = "day5.png";
	//DAY6.PNG
	public static final String IMG_HL_DAY6    = "hlday6.png";
	public static final String IMG_EX_DAY6    = "exday6.png";
	public static final String IMG_DAY6       = "day6.png";
	public static final String IMG_SHARED_SEL_FRAME       = "sharedselframe.png";
	
	/**
	 * A literal equal to the computed IMG_HL_BUTTON_EXIT1; the base named IMG_BUTTON_EXIT1_4 is
	 * declared at the end of the class and is not used to build it.
	 */
	public static final String IMG_HL_BUTTON_EXIT1_4    = "hlbuttonexit1.png";
	public static final String IMG_BACKGROUND_MESSAGE4       = "backgroundmessage4.png";
	
	//加入文件夹的确定按钮(在线更新) buttondefine.png
	public static final String IMG_BUTTON_DEFINE_2    = "buttondefine.png";
	public static final String IMG_HL_BUTTON_DEFINE_2 = "hl"+IMG_BUTTON_DEFINE_2;
	
	public static final String IMG_HL_BUTTON_YES     = "hlbuttonyes.png";
	public static final String IMG_BACKGROUND_CHECK_3   = "backgroundcheck.png";
	// 下载的提示
	public static final String IMG_TEXT_DOWNLOAD = "textdownload.png";
	// 下载速度图
	public static final String IMG_DOWNLOAD_SPEED = "downloadspeed.png";
	//退出按钮文件夹内
	public static final String IMG_BACKGROUND_MESSAGE2_2    = "backgroundmessage2.png";
	public static final String IMG_TEXT_SHOW1       = "textshow1.png";
	//文件夹内的退出按钮
	public static final String IMG_BUTTON_QUIT_2    = "buttonquit.png";
	public static final String IMG_HL_BUTTON_QUIT_2 = "hl"+IMG_BUTTON_QUIT_2;
	
	//退出按钮
	public static final String IMG_BACKGROUND_MESSAGE2_3    = "backgroundmessage2.png";
	/**
	 * textshow1_1.png is a separate file from textshow1.png used by IMG_TEXT_SHOW1, though both
	 * names begin with textshow1.
	 */
	public static final String IMG_TEXT_SHOW1_1       = "textshow1_1.png";
	
	public static final String IMG_BUTTON_QUIT_3    = "buttonquit.png";
	public static final String IMG_HL_BUTTON_QUIT_3 = "hl"+IMG_BUTTON_QUIT_3;
	
	public static final String IMG_BACKGROUND_SERVICE    = "backgroundservice.png";
	public static final String IMG_TEXT_SHOW2_1_5       = "textshow2_1_5.png";
	public static final String IMG_TEXT_SHOW2_1_6       = "textshow2_1_6.png";
	//buttonclose1.png
	public static final String IMG_BUTTON_CLOSE1    = "buttonclose1.png";
	//buttonaddmember1_0.png
	public static final String IMG_BUTTON_ADD_MEMBER1_0    = "buttonaddmember1_0.png";
	/**
	 * Of the three buttonaddmember1 files, the _0 and _1 ones are plain literals; only the
	 * unsuffixed base gets a computed hl variant, "hlbuttonaddmember1.png".
	 */
	public static final String IMG_BUTTON_ADD_MEMBER1_1    = "buttonaddmember1_1.png";
	public static final String IMG_BUTTON_ADD_MEMBER1    = "buttonaddmember1.png";
	public static final String IMG_HL_BUTTON_ADD_MEMBER1 = "hl"+IMG_BUTTON_ADD_MEMBER1;
	public static final String IMG_BUTTON_DOWNLOAD    = "buttondownload.png";
	/**
	 * Resolves to "hlbuttondownload.png", distinct from the alldownload pair whose files are
	 * buttonalldownload.png and hlbuttonalldownload.png.
	 */
	public static final String IMG_HL_BUTTON_DOWNLOAD = "hl"+IMG_BUTTON_DOWNLOAD;
	
	//反馈按钮的
	public static final String IMG_BACKGROUND_MESSAGE3  = "backgroundmessage3.png";
	 // 文件夹内的支付按钮
	public static final String IMG_BUTTON_GOPAY_3 = "buttongopay.png";
	public static final String IMG_HL_BUTTON_GOPAY_3 = "hl"+IMG_BUTTON_GOPAY_3;
	
	/**
	 * Holds buttonexit1.png like IMG_BUTTON_EXIT1, _2, _3 and _5; it comes after
	 * IMG_HL_BUTTON_EXIT1_4, which is a literal rather than derived from it.
	 */
	public static final String IMG_BUTTON_EXIT1_4 = "buttonexit1.png";
}
