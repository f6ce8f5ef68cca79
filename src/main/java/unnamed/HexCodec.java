/*
 * encode turns a string's UTF-8 bytes into uppercase hex after reverseBytes and then
 * swapAdjacentBytes; decode parses the hex and applies the two steps in the opposite order. Both
 * helpers change the array they are given in place.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 编码规则： 将明文的各字节倒序，然后在结果中交换相邻的字节，再转成16进制字符串。
 * 例如，以 abcd 为例 1）倒序：dcba 2）相邻交换：cdab 3）转成16进制字符串为：63646162
 */
public class HexCodec {
    private final static String TAG = HexCodec.class.getName();

    /**
     * 倒排，然后交换，最后转16进制字符串
     */
    public static String encode(String s) {
        String result = s;
        try {
            byte[] data = result.getBytes("utf8");
            data = reverseBytes(data);
            data = swapAdjacentBytes(data);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.length; i++) {
                // Masking with 0xff makes the byte unsigned and single digits get a leading zero,
                // so byte 10 becomes "0A".
                String hex = Integer.toHexString(data[i] & 0xff);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                sb.append(hex.toUpperCase());
            }
            result = sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * 先解析16进制数据，然后交换、反向排序
     */
    public static String decode(String s) {
        byte[] data = null;
        String result = s;
        if (result.length() > 0) {
            // Each pair of hex characters forms one byte as high*16+low, e.g. "4F" gives
            // 4*16+15=79.
            data = new byte[result.length() / 2];
            for (int i = 0; i < result.length() / 2; i++) {
                int high = Integer.parseInt(result.substring(i * 2, i * 2 + 1),
                        16);
                int low = Integer.parseInt(
                        result.substring(i * 2 + 1, i * 2 + 2), 16);
                data[i] = (byte) (high * 16 + low);
            }
        }
        // Each step undoes itself, so swapping before reversing inverts encode's
        // reverse-then-swap.
        data = swapAdjacentBytes(data);
        data = reverseBytes(data);
        try {
            result = new String(data, "utf8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * 反序
     */
    private static byte[] reverseBytes(byte[] bytes) {
        byte[] result = bytes;
        if (result != null) {
            int length = result.length;
            // Walks half the array swapping each byte with its mirror; an odd length leaves the
            // middle byte.
            for (int i = 0; i < length / 2; i++) {
                byte temp = result[i];
                result[i] = result[length - (i + 1)];
                result[length - (i + 1)] = temp;
            }
        }
        return result;
    }

    /**
     * 交换相邻字节
     */
    private static byte[] swapAdjacentBytes(byte[] bytes) {
        byte[] result = bytes;
        if (result != null) {
            int length = result.length;
            // Swaps pairs (0,1),(2,3) and so on; an odd length leaves the last byte, so "abc"
            // becomes "bac".
            for (int i = 0; i < length - 1;) {
                byte temp = result[i];
                result[i] = result[i + 1];
                result[i + 1] = temp;
                i += 2;
            }
        }
        return result;
    }
}
