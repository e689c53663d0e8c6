/*
 * Connects the chat settings activity's view fields to views found under an inflated source view,
 * and clears them again on unbind. The constructor looks up each id and casts the view to the
 * field's type. If a view is missing or has the wrong type, it fails with the quoted field name.
 * unbind nulls the same seven fields so the activity no longer holds the views.
 */
package com.nordelio.zhentian.activity.chatnextset.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class ChatSettingsMainActivity_ViewBinding implements Unbinder {
  private ChatSettingsMainActivity target;

  @UiThread
  public ChatSettingsMainActivity_ViewBinding(ChatSettingsMainActivity target, View source) {
    // Keeping the target lets unbind reach the same fields later, and a null value here marks the
    // binding as already released.
    this.target = target;

    target.gdChatimgChatsetting = Utils.findRequiredViewAsType(source, R.id.gd_chatimg_chatsetting, "field 'gdChatimgChatsetting'", CustomGridView.class);
    target.imgTopChat = Utils.findRequiredViewAsType(source, R.id.img_top_chat, "field 'imgTopChat'", SwitchCompat.class);
    target.linZhidingLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_zhiding_laiotian, "field 'linZhidingLaiotian'", LinearLayout.class);
    target.imgXiantiao = Utils.findRequiredViewAsType(source, R.id.img_xiantiao, "field 'imgXiantiao'", ImageView.class);
    target.imgMiandaraoChat = Utils.findRequiredViewAsType(source, R.id.img_miandarao_chat, "field 'imgMiandaraoChat'", SwitchCompat.class);
    target.linMiandaraoLaiotian = Utils.findRequiredViewAsType(source, R.id.lin_miandarao_laiotian, "field 'linMiandaraoLaiotian'", LinearLayout.class);
    target.tvDelteChat = Utils.findRequiredViewAsType(source, R.id.tv_delte_chat, "field 'tvDelteChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any second unbind call hits the check
    // above and throws instead of repeating.
    this.target = null;

    target.gdChatimgChatsetting = null;
    target.imgTopChat = null;
    target.linZhidingLaiotian = null;
    target.imgXiantiao = null;
    target.imgMiandaraoChat = null;
    target.linMiandaraoLaiotian = null;
    target.tvDelteChat = null;
  }
}
