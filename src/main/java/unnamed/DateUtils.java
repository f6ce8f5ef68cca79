/*
 * Converts between date strings and Date objects through a shared static map of SimpleDateFormat
 * instances keyed by pattern, pre-filled with three patterns. convertDateFormat and formatDate add
 * a missing pattern to the map on first use, but parseDate only uses patterns already in it.
 * formatDisplayDate and isToday build their text through formatDate.
 */
package unnamed;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期处理工具类
 * 
 */
public class DateUtils {
	private static final String TAG = DateUtils.class.getName();
	
	private static SimpleDateFormat COMPACT_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
	private static SimpleDateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");
	private static SimpleDateFormat CHINESE_YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月");
	
	/**
	 * Shared by every method, with one SimpleDateFormat per pattern reused across calls.
	 */
	private static Map<String, SimpleDateFormat> FORMAT_CACHE = new HashMap<String, SimpleDateFormat>();
	static {
		FORMAT_CACHE.put("yyyyMMdd", COMPACT_DATE_FORMAT);
		FORMAT_CACHE.put("yyyy年MM月dd日", CHINESE_DATE_FORMAT);
		FORMAT_CACHE.put("yyyy年MM月", CHINESE_YEAR_MONTH_FORMAT);
	}
	
	private static final String[] WEEKDAY_NAMES = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	
	
	public static String convertDateFormat(String source, String srcDateFormat, String destDateFormat) {
		SimpleDateFormat from = FORMAT_CACHE.get(srcDateFormat);
		if (from == null) {
			from = getOrCreateFormat(srcDateFormat);
		}
		
		SimpleDateFormat to = FORMAT_CACHE.get(destDateFormat);
		if (to == null) {
			to = getOrCreateFormat(destDateFormat);
		}
		// If parsing throws ParseException, the source string is returned unchanged.
		String destDate = source;
		try {
			destDate = to.format(from.parse(source));
		} catch (ParseException e) {
			// ignore, return source
		}
		return destDate;
	}
	
	private static SimpleDateFormat getOrCreateFormat(String pattern) {
		SimpleDateFormat format = FORMAT_CACHE.get(pattern);
		if (format == null) {
			format = new SimpleDateFormat(pattern);
			FORMAT_CACHE.put(pattern, format);
		}
		return format;
	}

	public static Date parseDate(String date, String dateFormat) {
		Date result = null;
		// Returns null when the pattern is not already cached or parsing fails; unlike formatDate,
		// it never creates a format.
		SimpleDateFormat format = FORMAT_CACHE.get(dateFormat);
		if (format != null) {
			try {
				result = format.parse(date);
			} catch (ParseException e) {
				Log.d(TAG, date + ":" + dateFormat + " parser error!");
			}
		}
		return result;
	}
	
	public static String formatDate(Date date, String dateFormat) {
		String result;
		SimpleDateFormat format = FORMAT_CACHE.get(dateFormat);
		if (format != null) {
			result = format.format(date);
		} else {
			format = new SimpleDateFormat(dateFormat);
			FORMAT_CACHE.put(dateFormat, format);
			result = format.format(date);
		}
		return result;
	}
	
	/**
	 * Maps Calendar.DAY_OF_WEEK, read in the default time zone, to a short Chinese weekday name;
	 * an unmatched value leaves the empty string.
	 */
	public static String getWeekdayName(Date date) {
		String result = "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			result = "周一";
			break;
		case Calendar.TUESDAY:
			result = "周二";
			break;
		case Calendar.WEDNESDAY:
			result = "周三";
			break;
		case Calendar.THURSDAY:
			result = "周四";
			break;
		case Calendar.FRIDAY:
			result = "周五";
			break;
		case Calendar.SATURDAY:
			result = "周六";
			break;
		case Calendar.SUNDAY:
			result = "周日";
			break;
		default:
			break;
		}
		return result;
	}
	
	public static String formatDisplayDate(Date dateTime) {
		String result = "";
		// Today gives 今日(yyyy年MM月dd日). Any other date leaves result empty, so only the year-month
		// form is returned.
		if (isToday(dateTime)) {
			result = "今日(" + formatDate(dateTime, "yyyy年MM月dd日") + ")";
		} 
		if (result.length() == 0) {
			result = formatDate(dateTime, "yyyy年MM月");
		}
		return result;
	}
	
	public static boolean isToday(Date date) {
		// Compares the yyyyMMdd text of both dates, so the test is by calendar day in the default
		// time zone, not a 24-hour span.
		return formatDate(date, "yyyyMMdd").equals(formatDate(new Date(), "yyyyMMdd"));
	}

}
