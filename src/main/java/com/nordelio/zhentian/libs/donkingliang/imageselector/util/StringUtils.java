/*
 * Reports whether a string is non-null and has at least one character.
 */
package com.nordelio.zhentian.libs.donkingliang.imageselector.util;

/**
 * 判断String是否有长度
 */
public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return null != s && s.length() > 0;
    }
}
