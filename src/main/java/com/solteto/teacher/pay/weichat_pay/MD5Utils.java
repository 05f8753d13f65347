/*
 * Static helper that hashes a byte array with MD5 and returns the digest as a 32-character
 * lowercase hex string, or null if hashing fails.
 */
package com.solteto.teacher.pay.weichat_pay;

import java.security.MessageDigest;

public class MD5Utils {
    private MD5Utils() {
    }

    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String md5 = null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte yields two hex characters, high nibble first. The mask after the shift
                // drops sign-extended bits, so byte 0xAB gives "ab".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            md5 = new String(str);
        } catch (Exception e) {

            return null;
        }

        return md5;
    }
}
