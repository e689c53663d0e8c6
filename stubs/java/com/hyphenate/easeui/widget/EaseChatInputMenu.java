/*
 * Stand-in for EaseUI (not served): the input bar of the chat screen: a text box with a send button, a
 * press-to-speak button (voice mode) and a "more" button that toggles the extend menu.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        /** The send button was pressed with this (non-empty) text. */
        void onSendMessage(String content);

        /** A big expression was picked. */
        void onBigExpressionClicked(EaseEmojicon emojicon);

        /** A touch on the press-to-speak button; returns whether it was handled. */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    private final EditText editText;
    private final Button modeButton;
    private final Button speakButton;
    private final Button sendButton;
    private final EaseChatExtendMenu extendMenu;
    /**
     * No expression panel exists in this stub, so onBigExpressionClicked is never called, unlike
     * the kit's input menu, which calls it when a big expression is picked from its emoji panel.
     */
    private ChatInputMenuListener listener;
    private boolean voiceMode;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        modeButton = (Button) findViewById(R.id.btn_set_mode_voice);
        speakButton = (Button) findViewById(R.id.btn_press_to_speak);
        sendButton = (Button) findViewById(R.id.btn_send);
        extendMenu = (EaseChatExtendMenu) findViewById(R.id.extend_menu);

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.length() > 0 && listener != null) {
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        modeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoiceMode(!voiceMode);
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMore();
            }
        });
    }

    private void setVoiceMode(boolean voice) {
        voiceMode = voice;
        modeButton.setText(voice ? "键盘" : "语音");
        editText.setVisibility(voice ? GONE : VISIBLE);
        sendButton.setVisibility(voice ? GONE : VISIBLE);
        speakButton.setVisibility(voice ? VISIBLE : GONE);
        if (voice) {
            hideExtendMenuContainer();
        }
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item to the extend menu. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    /** Shows the extend menu when hidden, hides it when shown. */
    public void toggleMore() {
        extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }
}
