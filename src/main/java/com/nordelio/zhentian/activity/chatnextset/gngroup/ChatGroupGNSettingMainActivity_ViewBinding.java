/*
 * Wires a chat-group settings screen's views to fields of ChatGroupGNSettingMainActivity and
 * routes its clicks. The constructor looks up each view in source by resource ID, assigns it to
 * the activity's field, and attaches a DebouncingOnClickListener to seven clickable views that
 * forwards to target.onClick. Those seven views are also kept in private fields so that unbind can
 * detach their listeners later. unbind must be called at most once after construction: it drops
 * the target reference, nulls all fourteen bound fields on the activity, then clears the
 * listeners.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class ChatGroupGNSettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind sets it to null, and that null marks the
     * bindings as already cleared.
     */
    private ChatGroupGNSettingMainActivity target;

    /**
     * Each of these seven fields holds a view that received a click listener, so unbind can remove
     * it. viewLinChanggroudMyname and viewLinChanggroudmyname differ only in letter case and hold
     * views with different IDs.
     */
    private View viewLinChanggroudMyname;
    private View viewImgTopChatGroup;
    private View viewImgMiandaraoChatGroup;
    private View viewLinChanggroudmyname;
    private View viewTvGuanli;
    private View viewTvDelteChat;
    private View viewBtDeleteExitGroup;

    /**
     * Must run on the UI thread. Any ID missing from source, or a view of the wrong class, makes
     * the Utils lookup throw, and the quoted description string goes into that error message.
     */
    @UiThread
    public ChatGroupGNSettingMainActivity_ViewBinding(final ChatGroupGNSettingMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step; it is used for views that only
        // need a field and no listener.
        target.gdChatimgChatsettingGroup = Utils.findRequiredViewAsType(source, R.id.gd_chatimg_chatsetting_group_chatgroud_groupgnfoot, "field 'gdChatimgChatsettingGroup'", CustomGridView.class);
        target.tvGrounameChat = Utils.findRequiredViewAsType(source, R.id.tv_grouname_chat_groupgnfoot, "field 'tvGrounameChat'", TextView.class);
        target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname_groupgnfoot, "field 'tvGroupname'", TextView.class);
        // Clickable views are found first and cast separately, so the same View object can be
        // stored in a private field and given a listener.
        view = Utils.findRequiredView(source, R.id.lin_changgroud_myname_chatgroud_groupgnfoot, "field 'linChanggroudMynameChatgroud' and method 'onClick'");
        target.linChanggroudMynameChatgroud = Utils.castView(view, R.id.lin_changgroud_myname_chatgroud_groupgnfoot, "field 'linChanggroudMynameChatgroud'", LinearLayout.class);
        viewLinChanggroudMyname = view;
        // All seven clickable views call the same target.onClick, which gets the clicked view and
        // must tell the views apart itself, for example by ID. The debouncing listener ignores a
        // quick second click until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top_chat_group_groupgnfoot, "field 'imgTopChatGroup' and method 'onClick'");
        target.imgTopChatGroup = Utils.castView(view, R.id.img_top_chat_group_groupgnfoot, "field 'imgTopChatGroup'", ImageView.class);
        viewImgTopChatGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The row containers linZhidingLaiotian and linMiandaraoLaiotian are bound without a
        // listener; only the image views bound next to them react to taps.
        target.linZhidingLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_zhiding_laiotian_groupgnfoot, "field 'linZhidingLaiotian'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot, "field 'imgMiandaraoChatGroup' and method 'onClick'");
        target.imgMiandaraoChatGroup = Utils.castView(view, R.id.img_miandarao_chat_group_groupgnfoot_groupgnfoot, "field 'imgMiandaraoChatGroup'", ImageView.class);
        viewImgMiandaraoChatGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linMiandaraoLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_miandarao_laiotian_groupgnfoot, "field 'linMiandaraoLaiotian'", LinearLayout.class);
        target.tvGroudnameChat = Utils.findRequiredViewAsType(source, R.id.tv_groudname_chat_groupgnfoot, "field 'tvGroudnameChat'", TextView.class);
        target.tvGroudMyname = Utils.findRequiredViewAsType(source, R.id.tv_groud_myname_groupgnfoot, "field 'tvGroudMyname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_changgroudmyname_chatgroud_groupgnfoot, "field 'linChanggroudmynameChatgroud' and method 'onClick'");
        target.linChanggroudmynameChatgroud = Utils.castView(view, R.id.lin_changgroudmyname_chatgroud_groupgnfoot, "field 'linChanggroudmynameChatgroud'", LinearLayout.class);
        viewLinChanggroudmyname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guanli_chat_groupgnfoot, "field 'tvGuanli' and method 'onClick'");
        target.tvGuanli = Utils.castView(view, R.id.tv_guanli_chat_groupgnfoot, "field 'tvGuanli'", TextView.class);
        viewTvGuanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delte_chat_groupgnfoot, "field 'tvDelteChat' and method 'onClick'");
        target.tvDelteChat = Utils.castView(view, R.id.tv_delte_chat_groupgnfoot, "field 'tvDelteChat'", TextView.class);
        viewTvDelteChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description must name the activity's field exactly, including its underscores, or
        // the error text points at a field that does not exist.
        view = Utils.findRequiredView(source, R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot, "field 'bt_delete_exitGroup' and method 'onClick'");
        target.bt_delete_exitGroup = Utils.castView(view, R.id.bt_deleteGroup_chatGroupSetting_groupgnfoot, "field 'bt_delete_exitGroup'", Button.class);
        viewBtDeleteExitGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every view reference and listener that the constructor set. A second call throws
     * instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChatGroupGNSettingMainActivity target = this.target;
        // Guards against a double unbind; after the first call this.target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so any later unbind call hits the check above.
        this.target = null;

        target.gdChatimgChatsettingGroup = null;
        target.tvGrounameChat = null;
        target.tvGroupname = null;
        target.linChanggroudMynameChatgroud = null;
        target.imgTopChatGroup = null;
        target.linZhidingLaiotian = null;
        target.imgMiandaraoChatGroup = null;
        target.linMiandaraoLaiotian = null;
        target.tvGroudnameChat = null;
        target.tvGroudMyname = null;
        target.linChanggroudmynameChatgroud = null;
        target.tvGuanli = null;
        target.tvDelteChat = null;
        target.bt_delete_exitGroup = null;

        // Each anonymous listener captures target. Removing it before dropping the reference stops
        // a view that outlives the binding from keeping the activity reachable.
        viewLinChanggroudMyname.setOnClickListener(null);
        viewLinChanggroudMyname = null;
        viewImgTopChatGroup.setOnClickListener(null);
        viewImgTopChatGroup = null;
        viewImgMiandaraoChatGroup.setOnClickListener(null);
        viewImgMiandaraoChatGroup = null;
        viewLinChanggroudmyname.setOnClickListener(null);
        viewLinChanggroudmyname = null;
        viewTvGuanli.setOnClickListener(null);
        viewTvGuanli = null;
        viewTvDelteChat.setOnClickListener(null);
        viewTvDelteChat = null;
        viewBtDeleteExitGroup.setOnClickListener(null);
        viewBtDeleteExitGroup = null;
    }
}
