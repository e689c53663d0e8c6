/*
 * Turns a string into an uppercase, toneless pinyin key. Each CJK ideograph becomes its first
 * pinyin reading, ASCII letters are uppercased, and every other character becomes '#'. For
 * example, "张a1" gives "ZHANGA#".
 */
package com.nordelio.zhentian.myutils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    //将字符串转成拼音
    public static String toUpperPinyin(String inputString) {
        try {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE); //转大写
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); //不要声调
            StringBuilder pinyin = new StringBuilder();
            for (int i = 0; i < inputString.length(); i++) {
                String s = inputString.substring(i, i+1);
                // Only the CJK Unified Ideographs range U+4E00 to U+9FFF is converted; characters
                // outside it, including extension blocks, become '#'.
                if (s.matches("[\\u4E00-\\u9FFF]")) {
                    String[] p = PinyinHelper.toHanyuPinyinStringArray(inputString.charAt(i), format);
                    // For a character with several readings, only the first one returned is used.
                    pinyin.append(p[0]);
                } else if (s.matches("[a-zA-Z]")) pinyin.append(s.toUpperCase());
                else pinyin.append("#"); //其他按#处理
            }
            return pinyin.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            throw new RuntimeException("不正确的汉语拼音格式");
        }
    }
}
