/*
 * Holds one icon and entry name, fixed at construction and returned unchanged by the getters; the
 * class has no way to change either value later.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

/**
 * A system-management entry of the sales-window page: an icon resource and its name.
 */
public class TransparentSalesSystemBack {
    /** Drawable resource id of the icon. */
    int drawable;
    String name;

    public TransparentSalesSystemBack(int drawable, String name) {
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
