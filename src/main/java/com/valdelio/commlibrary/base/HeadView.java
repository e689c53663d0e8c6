/*
 * Wraps the title bar's views: a back button, a title and two right-hand buttons, one with text
 * and one with an image. The views are looked up once in the constructor, and every show method
 * then sets content or a listener on one of them. The two getters hand out the right buttons so
 * the screen can change them directly, for example their visibility. The back button is the only
 * view that a show method makes visible.
 */
package com.valdelio.commlibrary.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nordelio.zhentian.R;

/**
 * The title bar of a {@link BaseTitleActivity} (layout commlib_title_bar). Every show method returns
 * this head, so calls can be chained: {@code getBaseHeadView().showTitle("..").showBackButton(l)}.
 * The right buttons are visible from the start (empty until shown); their show methods set content
 * and listener but leave the visibility that the screen may have set through the getters.
 */
public class HeadView {

    /**
     * Looked up once; the ids must exist in the passed title layout, or the calls below fail on
     * null.
     */
    private final ImageButton headBackButton;
    private final TextView headTitle;
    private final Button headRightButton;
    private final ImageButton headRightImageButton;

    public HeadView(View headView) {
        headBackButton = (ImageButton) headView.findViewById(R.id.headBackButton);
        headTitle = (TextView) headView.findViewById(R.id.headTitle);
        headRightButton = (Button) headView.findViewById(R.id.headRightButton);
        headRightImageButton = (ImageButton) headView.findViewById(R.id.HeadRightImageButton);
    }

    /**
     * Replaces the text only; the title view's visibility is left as the layout sets it.
     */
    public HeadView showTitle(String title) {
        headTitle.setText(title);
        return this;
    }

    /**
     * The listener gets the back button itself (id headBackButton), so one listener can serve
     * several buttons by switching on the view id.
     */
    public HeadView showBackButton(View.OnClickListener listener) {
        headBackButton.setOnClickListener(listener);
        // Made visible here, so a screen without this call keeps the layout's own setting for the
        // back button.
        headBackButton.setVisibility(View.VISIBLE);
        return this;
    }

    /** Text button on the right (id headRightButton). */
    public HeadView showHeadRightButton(String text, View.OnClickListener listener) {
        // A second call replaces both text and listener; a null listener leaves the button with no
        // click action.
        headRightButton.setText(text);
        headRightButton.setOnClickListener(listener);
        return this;
    }

    /** Image button on the right (id HeadRightImageButton). */
    public HeadView showHeadRightImageButton(int drawableId, View.OnClickListener listener) {
        // drawableId must be a drawable resource id; it replaces any image shown before.
        headRightImageButton.setImageResource(drawableId);
        headRightImageButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Exposed so a screen can hide or restyle the button, which the show methods never do.
     */
    public Button getHeadRightButton() {
        return headRightButton;
    }

    public ImageButton getHeadRightImageButton() {
        return headRightImageButton;
    }
}
