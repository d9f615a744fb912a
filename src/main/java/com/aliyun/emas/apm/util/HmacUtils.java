/*
 * Produces lowercase hex signatures: an HMAC-SHA1 of bytes or UTF-8 text under a UTF-8 key, and an
 * MD5 digest of raw bytes. The HMAC path encodes its digest through the shared hex table. The MD5
 * path builds hex with Integer.toHexString plus zero padding. Both give two characters per digest
 * byte.
 */
package com.aliyun.emas.apm.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two chars, high nibble first. Masking before the shift keeps sign-extended
     * negative bytes in the index range 0..15, e.g. 0xAB gives 'a' then 'b'.
     */
    public static char[] toHexChars(byte[] bytes) {
        final int nBytes = bytes.length;
        char[] result = new char[2 * nBytes];
        int j = 0;
        for (int i = 0; i < nBytes; i++) {
            // Char for top 4 bits
            result[j++] = HEX_CHARS[(0xF0 & bytes[i]) >>> 4];
            // Bottom 4 bits
            result[j++] = HEX_CHARS[(0x0F & bytes[i])];
        }
        return result;
    }

    public static String getHmac(byte[] bytesToSign, String key) {
        // A null input or an empty key gives null, as does any exception from algorithm lookup,
        // key encoding or signing.
        if (bytesToSign == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("utf-8"),
                    "HmacSHA1");
            mac.init(signingKey);
            char[] hexChars = toHexChars(mac.doFinal(bytesToSign));
            if (hexChars == null) {
                return null;
            }
            return new String(hexChars);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null input fails in getBytes, and the catch turns that into null.
     */
    public static String getHmac(String input, String key) {
        try {
            return getHmac(input.getBytes("utf-8"), key);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getMD5String(byte[] content) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(content);
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String appendStr = Integer.toHexString(b & 0xFF);
            // Pads single-digit values, e.g. byte 0x05 gives "5", which becomes "05", so the
            // 16-byte MD5 digest always yields 32 chars.
            while (appendStr.length() < 2) {
                appendStr = '0' + appendStr;
            }
            sb.append(appendStr);
        }
        return sb.toString();
    }
}
