/*
 * String keys naming input actions (back, confirm, direction) and two page identifiers whose
 * values begin with music_learntype.
 */
package constants;

public class ActionKeys {

	public static final String ACTION_BACK = "back";

	/**
	 * 方向键
	 */
	public static final String DIRECTION_KEY = "direction";

	/**
	 * 确定按键
	 */
	public static final String ACTION_SURE = "sure";
	// 音频课程页面键
	public static final String MUSIC_LEARN_COURSE_PAGE = "music_learntype_coursepage";

	public static final String MUSIC_LEARN_MAIN = "music_learntype_main";

}
