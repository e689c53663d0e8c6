/*
 * Wires ChangeNameMainActivity's edit field and label to their views in the given layout, and
 * clears both fields again on unbind.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ChangeNameMainActivity_ViewBinding implements Unbinder {
   private ChangeNameMainActivity target;

   @UiThread
   public ChangeNameMainActivity_ViewBinding(ChangeNameMainActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted field name identifies the field in that error.
      target.edNameChangNmaeCn = Utils.findRequiredViewAsType(source, R.id.ed_name_changNmae_cn, "field 'edNameChangNmaeCn'", EditText.class);
      target.tvChangeNameBezihiu = Utils.findRequiredViewAsType(source, R.id.tv_change_name_bezihiu, "field 'tvChangeNameBezihiu'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ChangeNameMainActivity target = this.target;
      // A binding can be cleared only once. A second unbind throws because target was set to null
      // by the first.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.edNameChangNmaeCn = null;
         target.tvChangeNameBezihiu = null;
      }
   }
}
