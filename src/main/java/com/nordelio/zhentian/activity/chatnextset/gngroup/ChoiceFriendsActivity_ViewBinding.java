/*
 * Binds ChoiceFriendsActivity's eight @BindView fields to views in source and sends clicks on the
 * back image and the confirm button to the activity's onViewClicked. Those two clickable views are
 * also kept here so unbind can detach their listeners. unbind may run once: it drops the target,
 * nulls the activity's fields and clears both listeners.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLetterView;

public class ChoiceFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value means the bindings are already cleared.
     */
    private ChoiceFriendsActivity target;

    /**
     * Only views given a listener are stored here, so unbind can remove exactly those listeners.
     */
    private View viewImgLeftBack;
    private View viewBtSureChiccefriend;

    /**
     * Must run on the UI thread. A missing ID or a view of the wrong class makes the lookup throw,
     * with the quoted description in the error message.
     */
    @UiThread
    public ChoiceFriendsActivity_ViewBinding(final ChoiceFriendsActivity target, View source) {
        this.target = target;

        View view;
        // Both clickable views route to onViewClicked, which switches on the view ID; a new
        // clickable view also needs its own case there.
        view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imgLeftBack' and method 'onViewClicked'");
        target.imgLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imgLeftBack'", ImageView.class);
        viewImgLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The other six views only get a field and no listener.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.imgQueryChiccefriend = Utils.findRequiredViewAsType(source, R.id.img_query_chiccefriend, "field 'imgQueryChiccefriend'", ImageView.class);
        target.edQueryChiccefriend = Utils.findRequiredViewAsType(source, R.id.ed_query_chiccefriend, "field 'edQueryChiccefriend'", EditText.class);
        target.lvFriendFriends = Utils.findRequiredViewAsType(source, R.id.lv_friends_chiccefriend, "field 'lvFriendFriends'", ListView.class);
        target.mlvFriendLetters = Utils.findRequiredViewAsType(source, R.id.mlv_friend_chiccefriend_letters, "field 'mlvFriendLetters'", MyLetterView.class);
        target.tvFriendLetter = Utils.findRequiredViewAsType(source, R.id.tv_friend_chiccefriend_letter, "field 'tvFriendLetter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_sure_chiccefriend, "field 'btSureChiccefriend' and method 'onViewClicked'");
        target.btSureChiccefriend = Utils.castView(view, R.id.bt_sure_chiccefriend, "field 'btSureChiccefriend'", Button.class);
        viewBtSureChiccefriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bound fields and both listeners; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChoiceFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so any later unbind call fails the null check.
        this.target = null;

        target.imgLeftBack = null;
        target.tvNameTitle = null;
        target.imgQueryChiccefriend = null;
        target.edQueryChiccefriend = null;
        target.lvFriendFriends = null;
        target.mlvFriendLetters = null;
        target.tvFriendLetter = null;
        target.btSureChiccefriend = null;

        // The anonymous listeners capture target; removing them stops the views from keeping the
        // activity reachable.
        viewImgLeftBack.setOnClickListener(null);
        viewImgLeftBack = null;
        viewBtSureChiccefriend.setOnClickListener(null);
        viewBtSureChiccefriend = null;
    }
}
