/*
 * Computes a file's MD5 digest as a 32-character lowercase hex string, reading the file in
 * 1024-byte chunks; ApkUpdateTask compares the result with the expected checksum.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件内容MD5校验值计算
 */
public final class FileMd5Util {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length << 1);
        for (int i = 0; i < data.length; i++) {
            // Writes the high nibble, then the low one; byte 0xA7 becomes "a7". Masking before the
            // unsigned shift keeps negative bytes in range 0–15.
            sb.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[data[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 计算文件内容散列值
     *
     * @param path
     *            文件路径
     * @return md5文件内容散列
     */
    public static String md5OfFile(String path) {
        byte b[] = new byte[1024];
        int n = 0;

        try (InputStream inputStream = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The loop ends when read returns -1 at end of file; with a non-empty buffer, read
            // does not return 0.
            while ((n = inputStream.read(b)) > 0) {
                md5.update(b, 0, n);
            }
            return toHex(md5.digest());

        } catch (Exception e) {
            System.out.println("error");
            return null;
        }
    }
}
