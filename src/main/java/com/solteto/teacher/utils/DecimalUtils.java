package com.solteto.teacher.utils;

import java.math.BigDecimal;

/**
 * Checks on prices typed by the teacher.
 */
public class DecimalUtils {

    private DecimalUtils() {
    }

    /**
     * True when the text is NOT a usable price: empty, not a plain decimal number, or not above
     * zero ("0", "0.00", "-3", "abc" all give true; "12", "0.5" give false).
     */
    public static boolean isNoZeroXiaoShu(String value) {
        // The pattern rejects signs, exponents and a bare dot before BigDecimal parses the text,
        // so the constructor cannot throw here.
        if (value == null || !value.trim().matches("\\d+(\\.\\d+)?")) {
            return true;
        }
        // signum compares by value, so "0.00" counts as zero like "0".
        return new BigDecimal(value.trim()).signum() <= 0;
    }
}
