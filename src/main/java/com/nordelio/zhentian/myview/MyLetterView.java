/*
 * Draws 27 labels in equal-height cells down the view and maps each touch's y position to a cell.
 * onTouchEvent and onDraw share the touched index. A touch sets it and redraws to color that
 * label, and lifting or cancelling resets it to -1. A listener, if set, hears each newly touched
 * letter and the end of the touch.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar (with "#" last). Touching or dragging over it reports the letter under
 * the finger; lifting the finger reports the end of the touch.
 */
public class MyLetterView extends View {

    /**
     * The screens use three spellings for the same two events; the bar calls onTouchLetter and
     * onTouchUp, and the defaults pass them on to the other spellings.
     */
    public interface OnTouchLetterListener {
        default void onTouchLetter(String letter) {
            onLetterTouched(letter);
        }

        default void onLetterTouched(String letter) {
        }

        /**
         * onTouchUp passes to onTouchEnd, and onTouchEnd passes to onTouchReleased. Overriding any
         * one of the three receives the end event, and overriding an earlier one stops the chain
         * there.
         */
        default void onTouchUp() {
            onTouchEnd();
        }

        default void onTouchEnd() {
            onTouchReleased();
        }

        default void onTouchReleased() {
        }
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener onTouchLetterListener;
    /**
     * -1 means no label is touched; any other value is an index into LETTERS.
     */
    private int touchedIndex = -1;

    public MyLetterView(Context context) {
        super(context);
        init();
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // The 12 sp size is converted to pixels once, when the view is created.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so this centers the text in its cell. A
        // 20 px cell with top -11 and bottom 3 gives (20 - 3 + 11) / 2 = 14, a baseline 14 px
        // below the cell's top.
        float baselineOffset = (cellHeight - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched label gets one color and all the others another.
            paint.setColor(i == touchedIndex ? Color.parseColor("#1AAD19") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], x, i * cellHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The y position is scaled to a cell. With a height of 540, y = 45 gives 45 / 540 * 27 =
        // 2.25, which truncates to index 2, "C". A y slightly above the top truncates toward zero
        // and also gives 0. A y at or below the bottom gives 27 or more, which the check below
        // filters out.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of cell is reported, so dragging within one label calls the
                // listener once, not on every move.
                if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
                    touchedIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both reset the highlight and report the end, so a touch taken over
                // by a parent still ends for the listener.
                touchedIndex = -1;
                if (onTouchLetterListener != null) {
                    onTouchLetterListener.onTouchUp();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
