package com.solteto.teacher.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    // Mainland mobile numbers: 11 digits, starting 13 to 19.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isLegalMobile(String mobile) {
        // matches() needs the whole text to match, so spaces or a +86 prefix fail, as does null.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
