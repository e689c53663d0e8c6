/*
 * Connects the group chat settings layout to fields of ChatGroudSettingMainActivity and sends taps
 * on six of its views to the activity's single onClick method. The constructor looks up each view
 * by id in the source view and stores it on the activity. For each clickable view it also keeps
 * its own reference, so unbind can later detach the listener without another lookup. unbind may
 * run only once, after binding: it clears the activity's fields, then the listeners and the kept
 * views.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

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

public class ChatGroudSettingMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ChatGroudSettingMainActivity target;

  /**
   * This and the five fields below hold the clickable views so unbind can remove their listeners.
   * They are assigned only in the constructor.
   */
  private View viewTvGroupname;

  private View viewImgTopChatGroup;

  private View viewImgMiandaraoChatGroup;

  private View viewTvGroudMyname;

  private View viewTvDelteChat;

  private View viewBtDeleteExitGroup;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if the id is absent from source,
   * and the quoted text names the field in that error. A layout missing any of these ids therefore
   * fails here rather than with a later NullPointerException.
   */
  @UiThread
  public ChatGroudSettingMainActivity_ViewBinding(final ChatGroudSettingMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.gdChatimgChatsettingGroup = Utils.findRequiredViewAsType(source, R.id.gd_chatimg_chatsetting_group, "field 'gdChatimgChatsettingGroup'", CustomGridView.class);
    target.tvGrounameChat = Utils.findRequiredViewAsType(source, R.id.tv_grouname_chat, "field 'tvGrounameChat'", TextView.class);
    // A clickable view is found once as a plain View and then cast, so one lookup serves both the
    // field and the listener. castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.tv_groupname, "field 'tvGroupname' and method 'onClick'");
    target.tvGroupname = Utils.castView(view, R.id.tv_groupname, "field 'tvGroupname'", TextView.class);
    viewTvGroupname = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap runs onClick once. All six listeners call the same onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linChanggroudMynameChatgroud = Utils.findRequiredViewAsType(source, R.id.lin_changgroud_myname_chatgroud, "field 'linChanggroudMynameChatgroud'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top_chat_group, "field 'imgTopChatGroup' and method 'onClick'");
    target.imgTopChatGroup = Utils.castView(view, R.id.img_top_chat_group, "field 'imgTopChatGroup'", ImageView.class);
    viewImgTopChatGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linZhidingLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_zhiding_laiotian, "field 'linZhidingLaiotian'", LinearLayout.class);
    target.imgXiantiao = Utils.findRequiredViewAsType(source, R.id.img_xiantiao, "field 'imgXiantiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_miandarao_chat_group, "field 'imgMiandaraoChatGroup' and method 'onClick'");
    target.imgMiandaraoChatGroup = Utils.castView(view, R.id.img_miandarao_chat_group, "field 'imgMiandaraoChatGroup'", ImageView.class);
    viewImgMiandaraoChatGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linMiandaraoLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_miandarao_laiotian, "field 'linMiandaraoLaiotian'", LinearLayout.class);
    target.tvGroudnameChat = Utils.findRequiredViewAsType(source, R.id.tv_groudname_chat, "field 'tvGroudnameChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_groud_myname, "field 'tvGroudMyname' and method 'onClick'");
    target.tvGroudMyname = Utils.castView(view, R.id.tv_groud_myname, "field 'tvGroudMyname'", TextView.class);
    viewTvGroudMyname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linChanggroudmynameChatgroud = Utils.findRequiredViewAsType(source, R.id.lin_changgroudmyname_chatgroud, "field 'linChanggroudmynameChatgroud'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delte_chat, "field 'tvDelteChat' and method 'onClick'");
    target.tvDelteChat = Utils.castView(view, R.id.tv_delte_chat, "field 'tvDelteChat'", TextView.class);
    viewTvDelteChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the layout id differs from the field name bt_delete_exitGroup. The quoted text only
    // feeds the error message.
    view = Utils.findRequiredView(source, R.id.bt_deleteGroup_chatGroupSetting, "field 'bt_delete_exitGroup' and method 'onClick'");
    target.bt_delete_exitGroup = Utils.castView(view, R.id.bt_deleteGroup_chatGroupSetting, "field 'bt_delete_exitGroup'", Button.class);
    viewBtDeleteExitGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is cleared so the fields below can still be nulled. A
    // second call finds null and throws.
    ChatGroudSettingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdChatimgChatsettingGroup = null;
    target.tvGrounameChat = null;
    target.tvGroupname = null;
    target.linChanggroudMynameChatgroud = null;
    target.imgTopChatGroup = null;
    target.linZhidingLaiotian = null;
    target.imgXiantiao = null;
    target.imgMiandaraoChatGroup = null;
    target.linMiandaraoLaiotian = null;
    target.tvGroudnameChat = null;
    target.tvGroudMyname = null;
    target.linChanggroudmynameChatgroud = null;
    target.tvDelteChat = null;
    target.bt_delete_exitGroup = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures the
    // activity, so leaving it on a view would keep the activity reachable through that view.
    viewTvGroupname.setOnClickListener(null);
    viewTvGroupname = null;
    viewImgTopChatGroup.setOnClickListener(null);
    viewImgTopChatGroup = null;
    viewImgMiandaraoChatGroup.setOnClickListener(null);
    viewImgMiandaraoChatGroup = null;
    viewTvGroudMyname.setOnClickListener(null);
    viewTvGroudMyname = null;
    viewTvDelteChat.setOnClickListener(null);
    viewTvDelteChat = null;
    viewBtDeleteExitGroup.setOnClickListener(null);
    viewBtDeleteExitGroup = null;
  }
}
