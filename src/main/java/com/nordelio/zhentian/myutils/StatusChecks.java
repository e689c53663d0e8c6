/*
 * Boolean checks on status code strings; each returns false for null or empty input. isCode012
 * accepts "0", "1" or "2". The four isStatus013 variants share identical logic accepting "0", "1"
 * or "3". Both isNotFour methods accept any non-empty value except "4". Matching is exact, so " 1"
 * or "01" fail.
 */
package com.nordelio.zhentian.myutils;

import android.text.TextUtils;

public class StatusChecks {

    public static boolean isCode012(String statuscode){
        return !TextUtils.isEmpty(statuscode) && ("0".equals(statuscode) || "1".equals(statuscode) || "2".equals(statuscode));
    }

    public static boolean isStatus013(String status) {
        return !TextUtils.isEmpty(status) && ("0".equals(status) || "1".equals(status) || "3".equals(status));
    }

    public static boolean isStatus013Two(String status) {
        return !TextUtils.isEmpty(status) && ("0".equals(status) || "1".equals(status) || "3".equals(status));
    }

    public static boolean isStatus013Three(String status) {
        return !TextUtils.isEmpty(status) && ("0".equals(status) || "1".equals(status) || "3".equals(status));
    }

    public static boolean isStatus013Four(String status) {
        return !TextUtils.isEmpty(status) && ("0".equals(status) || "1".equals(status) || "3".equals(status));
    }

    public static boolean isNotFour(String status) {
        return !TextUtils.isEmpty(status) && !"4".equals(status);
    }

    public static boolean isNotFourAlt(String status) {
        return !TextUtils.isEmpty(status) && !"4".equals(status);
    }
}
