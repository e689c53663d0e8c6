/*
 * Binds the friend list, the letter index strip and the letter overlay of the create-group screen
 * to fields of ChooseFriendMainActivity. unbind nulls them and throws on a second call. No
 * listeners are attached here.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLetterView;

public class ChooseFriendMainActivity_ViewBinding implements Unbinder {

    private ChooseFriendMainActivity target;

    @UiThread
    public ChooseFriendMainActivity_ViewBinding(ChooseFriendMainActivity target, View source) {
        this.target = target;

        target.lvFriendFriends = Utils
                .findRequiredViewAsType(source, R.id.lv_choose_friend_addgroud,
                        "field 'lvFriendFriends'", ListView.class);
        target.mlvFriendLetters = Utils
                .findRequiredViewAsType(source, R.id.mlv_choose_friend_letters,
                        "field 'mlvFriendLetters'", MyLetterView.class);
        target.tvFriendLetter = Utils
                .findRequiredViewAsType(source, R.id.tv_choose_friend_letter,
                        "field 'tvFriendLetter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local first lets the fields be cleared after this.target is
        // nulled. A repeat call throws instead of clearing twice.
        ChooseFriendMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvFriendFriends = null;
        target.mlvFriendLetters = null;
        target.tvFriendLetter = null;
    }
}
