/*
 * Formats numbers as plain decimal text and spells share amounts in Chinese capital digits ending
 * in 份. formatDecimal passes to formatWithPrecision with a minimum of two fraction digits.
 * toChineseCapital walks the integer text digit by digit, takes each unit from the digit's
 * position counted from the right, and adds 万 and 亿 at fixed positions.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public final class ChineseAmountFormatter {
	private static final String[] DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

	/**
	 * Indexed by a digit's 1-based position from the right. Positions 2, 3 and 4 give 拾, 佰 and 仟,
	 * and the cycle repeats after positions 5 and 9. Those two stay empty because 万 and 亿 are
	 * appended separately.
	 */
	private static final String[] UNITS = { "", "", "拾", "佰", "仟", "", "拾", "佰", "仟", "", "拾", "佰", "仟", "万" };

	private static final String[] FRACTION_UNITS = { "角", "分", "整" };

	/**
	 * 转换成金额型的数字字符串，保留两位小数点
	 * 
	 * @param amount
	 * @return
	 */
	public static String formatDecimal(Number amount) {
		return formatWithPrecision(amount, 2, false);
	}

	/**
	 * 转换成金额型的数字字符串，不加千分位分隔
	 * 
	 * @param amount
	 * @param precision
	 *            最少小数点位数
	 * @param useGrouping
	 *            未使用
	 * @return
	 */
	public static String formatWithPrecision(Number amount, int precision,
			boolean useGrouping) {
		if (amount == null) {
			amount = 0.0d;
		}
		String source = amount.toString();
		int pointIndex = source.indexOf(".");
		// Turns the dot index into a count of fraction digits. For "12.345", pointIndex becomes 3
		// and maxFractionDigits 3; with no dot it becomes the length, giving 0.
		pointIndex = pointIndex == -1 ? source.length() : pointIndex + 1;
		int maxFractionDigits = source.length() - pointIndex;
		NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
		if (maxFractionDigits > precision) {
			format.setMinimumFractionDigits(maxFractionDigits);
		} else {
			format.setMinimumFractionDigits(precision);
		}
		format.setGroupingUsed(false);
		return format.format(amount);
	}

	/*
	 * 返回大写份额
	 */
	public static String toChineseCapital(String source) {
		StringBuilder result = new StringBuilder();
		double num = -1;
		try {
			num = Double.valueOf(source);
		} catch (Exception e) {
		}
		// Blank text, or text that parses to zero, yields 零份. Text that fails to parse keeps num
		// at -1 and still goes through the digit loop.
		if (StringUtils.isBlank(source) || num == 0) {
			result.append("零");
		} else {
			source = source.replaceAll(",", "");
			String[] numbers = source.split("\\.");
			int markIndex = 0;
			char[] digitArray = numbers[markIndex].toCharArray();
			int length = digitArray.length;
			for (int i = 0; i < length; i++) {
				int digit = digitArray[i];
				if (digit == 48) {
					if (result.length() == 0) {
						result.append("零");
					} else {
						if (!result.toString().endsWith("零")) {
							result.append("零");
						}
					}
				} else {
					result.append(DIGITS[digit - 48]);
					result.append(UNITS[length - i]);
				}
				// At the 5th and 9th digits from the right, a trailing 零 is dropped and 万 or 亿 is
				// appended. For "100000" the result is 壹拾零, then 壹拾万 at position 5; the later
				// zeros add one 零, which the end trim removes, giving 壹拾万份.
				if (length - i == 5) {
					if ("零".equals(result.substring(result.length() - 1))) {
						result.replace(result.length() - 1, result.length(), "");
					}
					if (!result.toString().endsWith("亿")) {
						result.append("万");
					}
				} else if (length - i == 9) {
					if ("零".equals(result.substring(result.length() - 1))) {
						result.replace(result.length() - 1, result.length(), "");
					}
					result.append("亿");
				}
			}
			if (result.toString().endsWith("零") && result.length() > 1) {
				result.replace(result.length() - 1, result.length(), "");
			}
			if (numbers.length == 1) {
				if (result.length() > 1
						&& result.toString().endsWith("零")) {
					result.replace(result.length() - 1,
							result.length(), "");
				}
			} else {
				result.append("点");
				char[] fractionDigitArray = numbers[1].toCharArray();
				for (int i = 0; i < fractionDigitArray.length; i++) {
					int digit = fractionDigitArray[i];
					if (digit == 48) {
						if (!result.toString().endsWith("零")) {
							result.append("零");
						}
					} else {
						result.append(DIGITS[digit - 48]);
					}
				}
			}
			// Trailing 零 and then a trailing 点 are cut, so "2.0" ends as 贰份 rather than 贰点零份.
			if (result.toString().endsWith("零")) {
				result.replace(result.length() - 1, result.length(), "");
			}
			if (result.toString().endsWith("点")) {
				result.replace(result.length() - 1, result.length(), "");
			}
		}
		result.append("份");
		return result.toString();
	}
}
