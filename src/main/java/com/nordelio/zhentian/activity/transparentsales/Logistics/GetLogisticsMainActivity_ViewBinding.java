/*
 * Binds the prompt screen's six view fields to their layout ids and routes clicks from the close
 * icon and both buttons to the activity's onViewClicked(View). The constructor must find every id,
 * or it throws. It keeps the three clickable views so that unbind can remove their listeners.
 * unbind nulls the target's fields and those listeners, and it refuses to run twice.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GetLogisticsMainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which makes any later unbind call throw.
     */
    private GetLogisticsMainActivity target;

    /**
     * Kept only to detach listeners in unbind; they point at the same objects as the activity's
     * imgCloss, btAccessSystem and btGongnengqunGetInto fields.
     */
    private View imgClossView;
    private View btAccessSystemView;
    private View btGongnengqunGetIntoView;

    @UiThread
    public GetLogisticsMainActivity_ViewBinding(final GetLogisticsMainActivity target, View source) {
        this.target = target;

        View view;
        target.tvPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_prompt_title, "field 'tvPromptTitle'", TextView.class);
        // A combined lookup and cast is used here because the same view both fills a field and
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.img_closs, "field 'imgCloss' and method 'onViewClicked'");
        target.imgCloss = Utils.castView(view, R.id.img_closs, "field 'imgCloss'", ImageView.class);
        imgClossView = view;
        // Each listener captures the final target and forwards the clicked view, so one switch in
        // the activity decides what every click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title bar container and both prompt text views are only bound; they get no listener.
        target.rlTileSystemsettingFinish = Utils.findRequiredViewAsType(source, R.id.rl_tile_systemsetting_finish, "field 'rlTileSystemsettingFinish'", RelativeLayout.class);
        target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tvPromptContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_access_system, "field 'btAccessSystem' and method 'onViewClicked'");
        target.btAccessSystem = Utils.castView(view, R.id.bt_access_system, "field 'btAccessSystem'", Button.class);
        btAccessSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_gongnengqun_get_into, "field 'btGongnengqunGetInto' and method 'onViewClicked'");
        target.btGongnengqunGetInto = Utils.castView(view, R.id.bt_gongnengqun_get_into, "field 'btGongnengqunGetInto'", Button.class);
        btGongnengqunGetIntoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetLogisticsMainActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPromptTitle = null;
        target.imgCloss = null;
        target.rlTileSystemsettingFinish = null;
        target.tvPromptContent = null;
        target.btAccessSystem = null;
        target.btGongnengqunGetInto = null;

        // Clearing the listeners removes the references from the views back to the activity held
        // inside the anonymous listeners.
        imgClossView.setOnClickListener(null);
        imgClossView = null;
        btAccessSystemView.setOnClickListener(null);
        btAccessSystemView = null;
        btGongnengqunGetIntoView.setOnClickListener(null);
        btGongnengqunGetIntoView = null;
    }
}
