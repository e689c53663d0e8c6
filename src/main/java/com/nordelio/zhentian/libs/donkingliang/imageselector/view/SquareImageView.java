/*
 * An ImageView that stays square because it passes the width spec for both dimensions when it is
 * measured, so its height follows its width.
 */
package com.nordelio.zhentian.libs.donkingliang.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 本地图片选择用的ImageView
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an exact 120 px width spec, the view is also measured 120 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
