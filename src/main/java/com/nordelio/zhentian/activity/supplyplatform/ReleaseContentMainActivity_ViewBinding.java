/*
 * Butter Knife binding for ReleaseContentMainActivity: the constructor fills the activity's seven
 * @BindView fields from a root view, and unbind clears them again. It has to run before any of
 * those fields are read, and unbind can run only once.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class ReleaseContentMainActivity_ViewBinding implements Unbinder {
    private ReleaseContentMainActivity target;

    @UiThread
    public ReleaseContentMainActivity_ViewBinding(ReleaseContentMainActivity target, View source) {
        this.target = target;

        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        target.rgReleaseContent = Utils.findRequiredViewAsType(source, R.id.rg_release_content, "field 'rgReleaseContent'", CustomGridView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.gv_photo_release_content, "field 'mPhotoView'", RecyclerView.class);
        target.linChooseCityNameReleaseContent = Utils.findRequiredViewAsType(source, R.id.lin_choose_city_name_release_content, "field 'linChooseCityNameReleaseContent'", LinearLayout.class);
        target.tvProvinceCityRelease = Utils.findRequiredViewAsType(source, R.id.tv_province_city_release, "field 'tvProvinceCityRelease'", TextView.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseContentMainActivity target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field back to null, so the activity no longer holds these views after
        // unbinding.
        target.textView5 = null;
        target.rgReleaseContent = null;
        target.editText = null;
        target.mPhotoView = null;
        target.linChooseCityNameReleaseContent = null;
        target.tvProvinceCityRelease = null;
        target.textView6 = null;
    }
}
