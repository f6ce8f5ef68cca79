/*
 * Regular-expression and substring checks on input strings for mobile numbers, Chinese characters,
 * user names and spaces.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 验证有效性工具类
 * 
 */
public final class ValidationUtils {
	
	// 省份
		final static Map<Integer, String> PROVINCE_NAMES = new HashMap<Integer, String>();
		static
		{
			PROVINCE_NAMES.put(11, "北京");
			PROVINCE_NAMES.put(12, "天津");
			PROVINCE_NAMES.put(13, "河北");
			PROVINCE_NAMES.put(14, "山西");
			PROVINCE_NAMES.put(15, "内蒙古");
			PROVINCE_NAMES.put(21, "辽宁");
			PROVINCE_NAMES.put(22, "吉林");
			PROVINCE_NAMES.put(23, "黑龙江");
			PROVINCE_NAMES.put(31, "上海");
			PROVINCE_NAMES.put(32, "江苏");
			PROVINCE_NAMES.put(33, "浙江");
			PROVINCE_NAMES.put(34, "安徽");
			PROVINCE_NAMES.put(35, "福建");
			PROVINCE_NAMES.put(36, "江西");
			PROVINCE_NAMES.put(37, "山东");
			PROVINCE_NAMES.put(41, "河南");
			PROVINCE_NAMES.put(42, "湖北");
			PROVINCE_NAMES.put(43, "湖南");
			PROVINCE_NAMES.put(44, "广东");
			PROVINCE_NAMES.put(45, "广西");
			PROVINCE_NAMES.put(46, "海南");
			PROVINCE_NAMES.put(50, "重庆");
			PROVINCE_NAMES.put(51, "四川");
			PROVINCE_NAMES.put(52, "贵州");
			PROVINCE_NAMES.put(53, "云南");
			PROVINCE_NAMES.put(54, "西藏");
			PROVINCE_NAMES.put(61, "陕西");
			PROVINCE_NAMES.put(62, "甘肃");
			PROVINCE_NAMES.put(63, "青海");
			PROVINCE_NAMES.put(64, "新疆");
			PROVINCE_NAMES.put(71, "台湾");
			PROVINCE_NAMES.put(81, "香港");
			PROVINCE_NAMES.put(82, "澳门");
			PROVINCE_NAMES.put(91, "外国");
	}
	
	final static int[] CHECK_CODES = new int[]{0x31, 0x30, 0x58, 0x39, 0x38, 0x37, 0x36, 0x35, 0x34, 0x33, 0x32};
	
	/** 加权因子 */
	final static int[] ID_WEIGHTS = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

	public static boolean isValidMobile(String phoneNumber) {
		// Accepts exactly 11 digits whose prefix is 13x, 15x, 18x, 147 or 170. Other prefixes,
		// spaces or a country code make it fail.
		String regex = "^((13\\d)|(14[7])|(15\\d)|(17[0])|(18\\d))\\d{8}$";
		return Pattern.compile(regex).matcher(phoneNumber).matches();
	}

	public static boolean containsNoChinese(String str) {
		// find searches the whole string, so a single character from U+4E00 to U+9FA5 anywhere
		// makes the result false.
		String regEx = "[\u4e00-\u9fa5]";
		return !Pattern.compile(regEx).matcher(str).find();
	}

	public static boolean isValidUsername(String username) {
		// Allows only ASCII letters, digits and underscore, from 2 to 30 characters.
		return Pattern.compile("^[a-zA-Z0-9_]{2,30}$").matcher(username).matches();
	}

	public static boolean containsNoSpace(String str) {
		// Checks only for the ASCII space, so tabs, newlines and full-width spaces still pass.
		return !str.contains(" ");
	}

}
