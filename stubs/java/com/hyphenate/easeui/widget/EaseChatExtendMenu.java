/* Stand-in for EaseUI (not served): the grid of extend-menu items (camera, album, location, ...) under the input bar. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseChatExtendMenu extends GridLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    /** Adds an item; a click on it calls listener.onClick(itemId, itemView). */
    public void registerMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        final View item = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, this, false);
        ((ImageView) item.findViewById(R.id.image)).setImageResource(drawableRes);
        ((TextView) item.findViewById(R.id.text)).setText(nameRes);
        item.setId(itemId);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, item);
                }
            }
        });
        addView(item);
    }
}
