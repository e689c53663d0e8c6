/*
 * Binds SelectedVarietiesActivity to its layout. Each of seven required views is found by id, cast
 * and stored on the activity, and only the back arrow gets a click listener, which calls the
 * activity's parameterless onViewClicked. unbind nulls those fields, removes that listener and can
 * succeed only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SelectedVarietiesActivity_ViewBinding implements Unbinder {
  private SelectedVarietiesActivity target;

  /**
   * Kept only so that unbind can detach the back arrow's listener.
   */
  private View backView;

  @UiThread
  public SelectedVarietiesActivity_ViewBinding(SelectedVarietiesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws here with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining six views, including the search box and tvRight, are only bound and get no
    // listener.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edSearchProductAddproduct2 = Utils.findRequiredViewAsType(source, R.id.ed_search_product_addproduct2, "field 'edSearchProductAddproduct2'", EditText.class);
    target.lstProductType = Utils.findRequiredViewAsType(source, R.id.lst_product_type_addproduct2, "field 'lstProductType'", ListView.class);
    target.ltvProductCategory = Utils.findRequiredViewAsType(source, R.id.ltv_product_category_addproduct2, "field 'ltvProductCategory'", ListView.class);
    target.gvProductName = Utils.findRequiredViewAsType(source, R.id.gv_product_name_addproduct2, "field 'gvProductName'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedVarietiesActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.edSearchProductAddproduct2 = null;
    target.lstProductType = null;
    target.ltvProductCategory = null;
    target.gvProductName = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
