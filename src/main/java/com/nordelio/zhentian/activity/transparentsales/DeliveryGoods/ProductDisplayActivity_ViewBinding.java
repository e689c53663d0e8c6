/*
 * Binds ProductDisplayActivity's view fields. The constructor looks up each view by id in source,
 * casts it and stores it in the target, and makes the back image call onViewClicked through a
 * debouncing click listener. unbind reverses this by clearing the fields and the click listener;
 * it may run only once, since a second call finds target cleared and throws.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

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

public class ProductDisplayActivity_ViewBinding implements Unbinder {
  private ProductDisplayActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View backView;

  @UiThread
  public ProductDisplayActivity_ViewBinding(final ProductDisplayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.edSearchProductAddproduct = Utils.findRequiredViewAsType(source, R.id.ed_search_product_addproduct, "field 'edSearchProductAddproduct'", EditText.class);
    target.lstProductTypeAddproduct = Utils.findRequiredViewAsType(source, R.id.lst_product_type_addproduct, "field 'lstProductTypeAddproduct'", ListView.class);
    target.ltvProductCategoryAddproduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_category_addproduct, "field 'ltvProductCategoryAddproduct'", ListView.class);
    target.gvProductNameAddproduct = Utils.findRequiredViewAsType(source, R.id.gv_product_name_addproduct, "field 'gvProductNameAddproduct'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.edSearchProductAddproduct = null;
    target.lstProductTypeAddproduct = null;
    target.ltvProductCategoryAddproduct = null;
    target.gvProductNameAddproduct = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
