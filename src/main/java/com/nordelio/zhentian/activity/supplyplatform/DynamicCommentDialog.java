/*
 * Shows a full-width comment box anchored to the bottom of the screen, and hands the entered text
 * to a caller-supplied listener. A text watcher arms the send button whenever there is text. The
 * click handler checks the text for emptiness and length before calling the listener, then disarms
 * the button until the text changes again. onResume schedules focus and the soft keyboard through
 * a timer registered with SubscriptionManager under this fragment. onDismiss hides the keyboard,
 * detaches the watcher and cancels that timer.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valdelio.commlibrary.utils.ClickUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.util.SubscriptionManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DynamicCommentDialog extends DialogFragment implements TextWatcher, View.OnClickListener {

    private EditText contentEditText;
    private TextView sendButton;
    private View faceLayout;
    private View contentLayout;
    /**
     * Optional; when it is null, a valid send does nothing and the button stays armed.
     */
    private OnCommentSendListener listener;
    /**
     * Must not be null, since onViewCreated calls isEmpty on it; an empty value keeps the hint
     * from the layout.
     */
    private String hint = "";

    public EditText getContentEditText() {
        return contentEditText;
    }

    public void setListener(OnCommentSendListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }




    /***文字输入*/
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches reattach the click listener because onClick removes it after a send.
        // Typing again after a send restores it, and clearing the box leaves the button disabled.
        if (TextUtils.isEmpty(s)) {
            sendButton.setOnClickListener(this);
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
            sendButton.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send://发送评论
                // Validation uses the trimmed text, but onSend receives the untrimmed text, so "
                // hi " passes as "hi" and is sent as "  hi ".
                String content = contentEditText.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showShort(getContext(),"请输入评论内容");
                }else if(content.trim().length() > 400){
                    ToastUtil.showShort(getContext(),getResources().getString(R.string.comment_max_lenght));
                }else{
                    if(listener != null){

                        listener.onSend(contentEditText.getText().toString());
                        // Disabling the button and dropping its listener block a second send of
                        // the same text until onTextChanged fires again.
                        sendButton.setEnabled(false);
                        sendButton.setOnClickListener(null);

                    }
                }
                break;

        }
    }

    /***生命周期部分*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_Translucent_full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container passed in is not used.
        View rootView = View.inflate(getContext(),R.layout.dialog_dynamic_comment,null);

        contentEditText = (EditText) rootView.findViewById(R.id.edit_content);
        sendButton = (TextView) rootView.findViewById(R.id.tv_send);
        faceLayout = rootView.findViewById(R.id.layout_face);
        contentLayout = rootView.findViewById(R.id.layout_content);

        contentEditText.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
        // Starts disabled because the box is empty until the first text change.
        sendButton.setEnabled(false);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleanup runs only while a dialog exists; otherwise only the superclass dismiss runs.
        if(getDialog() != null) {
            View decorView = getDialog().getCurrentFocus();
            if (decorView instanceof EditText) {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            contentEditText.removeTextChangedListener(this);
            // Cancels the pending focus timer from onResume if it has not fired yet.
            SubscriptionManager.getInstance().unsubscribeAll(this);
        }
        super.onDismiss(dialog);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 200 ms and then switches to the main thread, because the callback touches views
        // and the input method manager.
        Subscription timeSub = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Guards against the view field being absent when the timer fires.
                        if(contentEditText != null){
                            contentEditText.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(contentEditText, 0);
                        }
                    }
                });

        // Keyed by this fragment, so unsubscribeAll(this) in onDismiss can find and cancel it.
        SubscriptionManager.getInstance().addSubscription(this,timeSub);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window attributes are changed in place. flags is overwritten with only
            // FLAG_DIM_BEHIND, and dimAmount 0 leaves that dim invisible.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.mypopwindow_anim_style;
            params.gravity = Gravity.BOTTOM;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0;

            // Full width and content height, and together with BOTTOM gravity this makes the
            // dialog a strip at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //让输入框可以获取焦点
        contentEditText.setFocusable(true);
        contentEditText.setFocusableInTouchMode(true);

        if(!hint.isEmpty()){
            contentEditText.setHint(hint);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A rapid repeat call is ignored entirely.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // If a fragment with this tag is already added, the call does nothing, so the dialog is
        // not added twice.
        if (manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Allowing state loss lets the add commit even after the host has saved its state.
            transaction.add(this, tag).commitAllowingStateLoss();
        }
    }

    /***事件监听*/
    public interface OnCommentSendListener{
        /**
         * Receives the raw EditText content once it passes the empty and length checks.
         */
        void onSend(String content);
    }
}
