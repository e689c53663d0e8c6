/*
 * Copies every text set on the view into a SpannableString and marks web addresses and phone
 * numbers in it with Linkify. The marked copy is shown with a movement method that turns taps on
 * those marks into link clicks.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that turns web addresses and phone numbers in its text into tappable links.
 */
public class AutoLinkTextView extends TextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips link scanning and is passed on unchanged.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // addLinks returns true only when it found at least one address or number. Text with none
        // is set as given and keeps the caller's buffer type.
        if (Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS)) {
            super.setText(spannable, BufferType.SPANNABLE);
            // Without LinkMovementMethod the link spans are drawn but taps on them do nothing.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            super.setText(text, type);
        }
    }
}
