/*
 * Holds four shared static flags, false until set, and an array of three color resource ids.
 */
package com.nordelio.zhentian;

public class RefreshStyle {
    public static boolean flagOne ;
    public static boolean flagTwo ;
    public static boolean flagThree ;
    public static boolean flagFour ;
    public static final int[] refreshColors = {R.color.colorAccent, R.color.refresh_color3, R.color.refresh_color1};
}
