/*
 * Holds a blank-string test; the private constructor keeps the class from being instantiated.
 */
package com.ixvera.tiktok.http;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, the empty string and a string of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
