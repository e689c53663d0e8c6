/*
 * Binds the five views of the add-friends-to-group screen to fields of
 * ChooseAddFriendToGroupMainActivity and clears them again on unbind. No listener is attached
 * here, because the activity sets its own in setupViews.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLetterView;

public class ChooseAddFriendToGroupMainActivity_ViewBinding implements Unbinder {

    private ChooseAddFriendToGroupMainActivity target;

    /**
     * Each lookup throws if the id is missing from source or the view has the wrong class, and the
     * message names the field.
     */
    @UiThread
    public ChooseAddFriendToGroupMainActivity_ViewBinding(ChooseAddFriendToGroupMainActivity target,
                                                          View source) {
        this.target = target;

        target.imgLeftBack = Utils
                .findRequiredViewAsType(source, R.id.imv_actionbar_left_back_ChooseAddFriendToGroupMainActivity,
                        "field 'imgLeftBack'", ImageView.class);
        target.sure = Utils
                .findRequiredViewAsType(source, R.id.bt_greac_groud_ChooseAddFriendToGroupMainActivity,
                        "field 'sure'", Button.class);
        target.lvFriendFriends = Utils
                .findRequiredViewAsType(source, R.id.lv_choose_friend_addgroud,
                        "field 'lvFriendFriends'", ListView.class);
        target.mlvFriendLetters = Utils
                .findRequiredViewAsType(source, R.id.mlv_choose_friend_letters_addfriend,
                        "field 'mlvFriendLetters'", MyLetterView.class);
        target.tvFriendLetter = Utils
                .findRequiredViewAsType(source, R.id.tv_choose_friend_letter_addfriend,
                        "field 'tvFriendLetter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws, so a double release shows up at once.
        // Nulling the fields stops the activity from holding on to the view tree afterwards.
        ChooseAddFriendToGroupMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgLeftBack = null;
        target.sure = null;
        target.lvFriendFriends = null;
        target.mlvFriendLetters = null;
        target.tvFriendLetter = null;
    }
}
