/*
 * String helpers: an MD5 hex digest, emptiness checks that treat the literal "null" as empty, a
 * query-parameter replacer for URLs, and a password pattern check.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtils {

	public static String md5(String source) {

		final int hex255 = 255;

		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			// 将所得到的MessageDigest对象更新以继续后面的运算
			md.update(source.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完成哈希计算，得到result
		byte[] result = md.digest();
		// 将得到的字节数组变成字符串返回
		StringBuffer sb = new StringBuffer();
		// Each byte is masked with 255 to give 0 to 255 and written as two lowercase hex digits.
		// One-digit values are padded with 0, so the result has 32 characters.
		for (int i = 0; i < result.length; i++) {
			if (Integer.toHexString(hex255 & result[i]).length() == 1) {
				sb.append("0").append(
						Integer.toHexString(hex255 & result[i]));
			} else {
				sb.append(Integer.toHexString(hex255 & result[i]));
			}
		}
		return sb.toString();
	}

	public static boolean isEmpty(String str) {
		// The literal text "null" counts as empty, so isBlank and replaceUrlParam treat it as
		// absent too.
		return (str == null || str.length() == 0 || "null".equals(str));
	}
	
	public static boolean isBlank(String str) {
		return (isEmpty(str) || str.trim().length() == 0);
	}
	
	public static String replaceUrlParam(String url, String param, String value) {
		
		if (isEmpty(url) || isEmpty(param) || isEmpty(value)) {
			return url;
		}
		
		try {
			URL u = new URL(url);
			String query = u.getQuery();
			if (isEmpty(query)) { // 没有参数，直接返回
				return url;
			}
			StringBuilder sb = new StringBuilder();
			String[] keyValues = query.split("&");
			for (String s : keyValues) {
				String[] kv = s.split("=");
				// A pair without exactly one '=', such as a bare flag or a=b=c, is dropped from
				// the rebuilt query. A pair whose key matches takes the new value.
				if (kv.length == 2) {
					if (kv[0].equals(param)) {
						sb.append("&").append(param).append("=").append(value);
					} else {
						sb.append("&").append(kv[0]).append("=").append(kv[1]);
					}
				}
			}
			
			// Only the query is swapped: its pairs keep their encoded text as given, and value goes
			// in as it is.
			return url.replace("?" + query, "?" + sb.substring(1));
			
		} catch (Exception e) {
			// ignore
		}
		return url;
	}
	
	public static boolean isValidPassword(String password) {
		// Needs 8 or more ASCII letters or digits, not all digits and not all letters: abc12345
		// passes, while 12345678 and abcdefgh fail.
		return !isBlank(password) && password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$");
	}
	
}
