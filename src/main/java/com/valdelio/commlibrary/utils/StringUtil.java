/*
 * Converts text to numbers leniently, with 0 for anything unparsable. Formats numbers through
 * BigDecimal, so rounding works on decimal digits rather than binary fractions. All money
 * overloads end in one private format step. Also carries two small text-widget helpers.
 */
package com.valdelio.commlibrary.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Number parsing and formatting for text from the server and from input boxes.
 */
public class StringUtil {

    /**
     * The number with exactly decimals digits after the point, rounded half up, without grouping
     * (e.g. formatMoney(2, "3.456") gives "3.46"); decimals 0 gives the number as it is, without
     * trailing zeros (3 × 12.5 gives "37.5", 50.0 gives "50"). Text that is not a number counts as 0.
     */
    public static String formatMoney(int decimals, String value) {
        // Unparsable text becomes 0 here, so "abc" with 2 decimals gives "0.00".
        return format(decimals, BigDecimal.valueOf(toDouble(value)));
    }

    public static String formatMoney(int decimals, double value) {
        return format(decimals, BigDecimal.valueOf(value));
    }

    public static String formatMoney(int decimals, float value) {
        // Through the float's own decimal text, so 0.1f stays 0.1 and is not 0.100000001490116.
        return format(decimals, new BigDecimal(Float.toString(value)));
    }

    private static String format(int decimals, BigDecimal value) {
        if (decimals == 0) {
            // 15 significant digits drop a double's binary noise: 3 × 1.1 gives "3.3".
            return value.round(new MathContext(15)).stripTrailingZeros().toPlainString();
        }
        // Half up on the decimal value: 2.345 gives "2.35" because valueOf(2.345) is exactly
        // 2.345; a negative count rounds left of the point, e.g. -1 turns 123 into "120".
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number in text (surrounding blanks allowed); 0 for null or text that is not a number. */
    public static double toDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Accepts any form Double.parseDouble knows, e.g. "1e3" gives 1000.0.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String text) {
        // Narrows the double, so digits beyond float precision are lost.
        return (float) toDouble(text);
    }

    /** The whole number in text; 0 for null or text that is not a whole number. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Out-of-range text such as "3000000000" and decimals such as "1.5" both throw and
            // give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number in text; 0 for null or text that is not a whole number. */
    public static long toLong(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Same rules over the long range; "1.5" still gives 0.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Puts the cursor of editText after text (the text just set into it). */
    public static void MoveCursorToEnd(EditText editText, String text) {
        // Clamped to the box's length because setSelection past the end throws; null text puts the
        // cursor at the start.
        int end = text == null ? 0 : Math.min(text.length(), editText.length());
        editText.setSelection(end);
    }

    /** text with the first occurrence of part drawn in the colour colorId (plain if part is absent). */
    public static CharSequence changeTextColor(Context context, String text, String part, int colorId) {
        SpannableString spannable = new SpannableString(text);
        // Only the first match is coloured; an empty part matches at 0 with an empty span, so
        // nothing changes colour.
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            // colorId is a colour resource id, resolved to a colour value through ContextCompat.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
