/*
 * Holds one icon-and-title pair, set once in the constructor and read only through the getters;
 * nothing changes it after construction.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

/**
 * A heading entry of the home page: an icon resource and its title.
 */
public class HomePageHead {
    /** Drawable resource id of the icon. */
    int drawable;
    String name;

    public HomePageHead(int drawable, String name) {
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
