/*
 * Null-safe check that a string has at least one character.
 */
package com.utils;

public class StringUtil {

    public static boolean isNotEmptyString(String str) {
        return str != null && !str.isEmpty();
    }
}
