/*
 * Builds upper-case hex MD5 signatures. The map overload joins the sorted params and the KEY
 * constant into one text and passes it to the text overload, which digests the text's bytes in the
 * given charset.
 */
package io.dcloud.zhbf.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.SortedMap;

/**
 * Request signs: upper-case hex MD5.
 */
public class MD5Util {

    private static final String KEY = "YOUR_SIGN_KEY";

    /**
     * Signs "k1=v1&k2=v2&...&key=KEY", the params in key order, in the form the screens that sign
     * a text build themselves.
     */
    public static String createSign(String charset, SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry adds "k=v&", so the last '&' already sits before "key="; e.g. {a=1, b=2}
            // gives "a=1&b=2&key=" followed by KEY, and an empty map gives "key=" followed by KEY.
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return createSign(charset, text.append("key=").append(KEY).toString());
    }

    public static String createSign(String charset, String text) {
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(charset))) {
                // "%02X" keeps leading zeros and prints a negative byte as its unsigned value, so
                // each of the 16 digest bytes gives two characters: 0x0A gives "0A" and -1 gives
                // "FF".
                sign.append(String.format("%02X", b));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name or a missing MD5 algorithm comes out as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
