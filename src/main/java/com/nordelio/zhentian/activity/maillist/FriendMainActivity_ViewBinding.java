/*
 * Finds the friend list, the letter side bar and the letter overlay in source and assigns them to
 * FriendMainActivity's fields. unbind clears them once. None of these views gets a listener here,
 * so the target is the only reference kept.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLetterView;

public class FriendMainActivity_ViewBinding implements Unbinder {
  private FriendMainActivity target;

  @UiThread
  public FriendMainActivity_ViewBinding(FriendMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.lvFriendFriends = Utils.findRequiredViewAsType(source, R.id.lv_friend_friends, "field 'lvFriendFriends'", ListView.class);
    target.mlvFriendLetters = Utils.findRequiredViewAsType(source, R.id.mlv_friend_letters, "field 'mlvFriendLetters'", MyLetterView.class);
    target.tvFriendLetter = Utils.findRequiredViewAsType(source, R.id.tv_friend_letter, "field 'tvFriendLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMainActivity target = this.target;
    // Reading the target into a local and then nulling it makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFriendFriends = null;
    target.mlvFriendLetters = null;
    target.tvFriendLetter = null;
  }
}
