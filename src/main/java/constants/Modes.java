/*
 * Two int flags, 1 and 2; MODE_TWO here equals AppConstants.MODE_TWO.
 */
package constants;

/**
 * 将程序中的标志符（0、1、2 ...）转为变量的方式
 */
public class Modes {
public static final int MODE_ONE=1;
public static final int MODE_TWO=2;

}
