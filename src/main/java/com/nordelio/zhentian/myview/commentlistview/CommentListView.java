/*
 * Builds one TextView per comment from a list held by reference, and refreshItems rebuilds them
 * all from scratch. Each line's text is a SpannableStringBuilder in which the names are
 * ClickableSpans. Line clicks, long clicks and name taps go to three separate listeners. The
 * nameClicked flag links a span's click to the line's click, so one tap on a name is reported only
 * as a name tap.
 */
package com.nordelio.zhentian.myview.commentlistview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of the comments of a post, one line each: "name: content", or
 * "name 回复 other: content" for a reply. The names are tappable; a tap or a long press on a line
 * reports the line's position in the list that was set.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnNameTextClickListener {
        /**
         * @param name   the tapped nick name
         * @param userId the user id behind that name
         */
        void onNameClick(String name, String userId);
    }

    private static final int NAME_COLOR = Color.parseColor("#576B95");
    private static final int CONTENT_COLOR = Color.parseColor("#333333");

    /**
     * Never null, because setDatas swaps a null argument for an empty list.
     */
    private List<SquareInformation.Comments> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnNameTextClickListener onNameTextClickListener;
    /** Set by a name tap so the click that the same touch gives the whole line is skipped. */
    private boolean nameClicked;

    public CommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnNameTextClickListener(OnNameTextClickListener onNameTextClickListener) {
        this.onNameTextClickListener = onNameTextClickListener;
    }

    public List<SquareInformation.Comments> getDatas() {
        // Returns the held list itself; changes made through it show only after refreshItems.
        return datas;
    }

    /**
     * Keeps the given list itself (not a copy), so a caller that changes it later only needs
     * refreshItems to show the change.
     */
    public void setDatas(List<SquareInformation.Comments> datas) {
        this.datas = datas == null ? new ArrayList<SquareInformation.Comments>() : datas;
        refreshItems();
    }

    /**
     * Rebuilds the lines from the current list.
     */
    public void refreshItems() {
        // All lines are removed and made anew, so insertions, removals and reordering always show
        // correctly and each line's position matches its index.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // Lines are added in list order, so the child at index i shows datas.get(i).
            addView(createItemView(i, datas.get(i)));
        }
    }

    /**
     * The position is fixed when the line is made. It stays correct only until the list changes
     * and refreshItems runs again.
     */
    private View createItemView(final int position, SquareInformation.Comments comment) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(CONTENT_COLOR);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        textView.setPadding(0, pad, 0, pad);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // For a reply with names "abc" and "xy" and content "hi", the text is "abc 回复 xy: hi",
        // with name spans over [0, 3) and [7, 9).
        appendName(builder, comment.getReply_nick_name(), comment.getReply_user_id());
        if (!TextUtils.isEmpty(comment.getTo_user_nick_name())) {
            builder.append(" 回复 ");
            appendName(builder, comment.getTo_user_nick_name(), comment.getTo_user_id());
        }
        // ": " is always added, even when the content is null.
        builder.append(": ");
        if (comment.getContent() != null) {
            builder.append(comment.getContent());
        }
        textView.setText(builder);
        // LinkMovementMethod is what delivers taps to the name spans. Without it the spans would
        // be drawn in the name color but not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a name runs the span's onClick before this line click. The flag is used
                // up here once and then cleared for the next tap.
                if (nameClicked) {
                    nameClicked = false;
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so no line click follows it. With no
                    // listener it returns false and the touch is handled as usual.
                    return true;
                }
                return false;
            }
        });
        return textView;
    }

    private void appendName(SpannableStringBuilder builder, final String name, final String userId) {
        // A null name shows as empty text, so its span covers no characters.
        String shown = name == null ? "" : name;
        int start = builder.length();
        builder.append(shown);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as " 回复 " or ": ", out of the
        // span, so only the name itself is tappable.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                nameClicked = true;
                if (onNameTextClickListener != null) {
                    onNameTextClickListener.onNameClick(name, userId);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(NAME_COLOR);
                // Names get their own color and no underline, instead of the default link look.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
