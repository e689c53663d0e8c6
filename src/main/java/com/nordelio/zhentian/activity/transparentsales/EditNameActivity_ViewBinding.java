/*
 * Butter Knife binding for EditNameActivity. The constructor finds the input field and the prompt
 * text in source and assigns them to the activity's fields, and fails if either is missing or has
 * the wrong type. unbind clears both fields and may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class EditNameActivity_ViewBinding implements Unbinder {
    private EditNameActivity target;

    @UiThread
    public EditNameActivity_ViewBinding(EditNameActivity target, View source) {
        this.target = target;

        target.edNewGroupnameEditname = Utils.findRequiredViewAsType(source, R.id.ed_new_groupname_editname, "field 'edNewGroupnameEditname'", EditText.class);
        target.tvInputPromptEditname = Utils.findRequiredViewAsType(source, R.id.tv_input_prompt_editname, "field 'tvInputPromptEditname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNameActivity target = this.target;
        // A second unbind finds target already null and throws, instead of clearing again without
        // notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edNewGroupnameEditname = null;
        target.tvInputPromptEditname = null;
    }
}
