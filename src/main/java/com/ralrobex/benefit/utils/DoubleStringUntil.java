/*
 * Formats a double with two decimals and a dot separator under Locale.US, so 3.456 becomes "3.46".
 */
package com.ralrobex.benefit.utils;

import java.util.Locale;

public class DoubleStringUntil {

    /** 保留两位小数，不带分组符号 */
    public static String formatDouble3(double d) {
        return String.format(Locale.US, "%.2f", d);
    }
}
