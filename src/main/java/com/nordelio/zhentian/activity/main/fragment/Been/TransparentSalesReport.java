/*
 * Holds one icon and report name, set together by the constructor and exposed only through
 * read-only getters, with no setters.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

/**
 * A report entry of the sales-window page: an icon resource and the report name.
 */
public class TransparentSalesReport {
    /** Drawable resource id of the icon. */
    int drawable;
    String name;

    public TransparentSalesReport(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
