/*
 * Offers a null-or-empty check and an int parse that trims first and falls back to def on null or
 * bad input, so " 42 " gives 42 and "4a" gives def.
 */
package com.ralrobex.benefit.utils;

public class ToolString {

    /** null 或空串 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int toInt(String str, int def) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
