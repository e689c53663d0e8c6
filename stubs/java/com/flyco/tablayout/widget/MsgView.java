/* Stand-in for FlycoTabLayout (not served): the round red badge that shows an unread count. */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour, corner radius and text style are fixed here and the attrs are ignored; the
        // library's MsgView reads its background colour and corner radius from its XML attributes.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FD481F"));
        bg.setCornerRadius(100f);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(11.5f);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }
}
