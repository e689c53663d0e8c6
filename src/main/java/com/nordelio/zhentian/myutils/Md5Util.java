/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * or "" if the MD5 algorithm cannot be obtained.
 */
package com.nordelio.zhentian.myutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String str) {
        MessageDigest md5 = null;
        String re_md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        byte[] uniqueKey = str.getBytes(StandardCharsets.UTF_8);
        byte[] md5Array = md5.digest(uniqueKey);
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < md5Array.length; ++j) {
            // Masking turns the signed byte into 0..255, and the padding keeps two digits per
            // byte, e.g. 10 becomes "0a", not "a".
            int b = md5Array[j] & 0xFF;
            if (b < 0x10) sb.append('0');
            sb.append(Integer.toHexString(b));
        }
        re_md5 = sb.toString();
        return re_md5.toLowerCase();
    }
}
