/*
 * Tests that a string is neither null nor empty: null and "" give false, and any other string,
 * even " ", gives true.
 */
package com.dorlaria.driver.utils;

public class Stringutils {

    /**
     * 判断是不是空字符串 ""
     * 以及长度
     */

    public static boolean isnonull(String str) {
        boolean nonEmpty = false;

        if (str != null) {
            if (str.length() > 0) {
                nonEmpty = true;
            }
        }
        return nonEmpty;
    }
}
