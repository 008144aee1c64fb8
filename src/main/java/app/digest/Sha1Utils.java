/*
 * Computes the SHA-1 hash of a string's UTF-8 bytes as lowercase hex text; null or empty input, or
 * any exception, returns null.
 */
package app.digest;

import app.dialog.StringUtils;

import java.security.MessageDigest;

public abstract class Sha1Utils {

    public static String sha1(String text) {
        try {
            if (StringUtils.isEmpty(text)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes("UTF-8"));
            byte[] msgDigest = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < msgDigest.length; i++) {
                // Two-digit padding keeps a byte such as 0x0a as "0a", so the 20-byte digest gives
                // 40 characters.
                sb.append(String.format("%02x", msgDigest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
