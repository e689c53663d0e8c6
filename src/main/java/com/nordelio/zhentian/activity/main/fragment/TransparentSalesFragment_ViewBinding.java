/*
 * ButterKnife binding for the fragment: the constructor finds each bound view in the inflated
 * layout, assigns it to the fragment's field, and attaches debounced click listeners that route
 * the two header text views to onViewClicked. unbind reverses this by clearing the fields and
 * detaching those listeners. The fragment creates it through ButterKnife.bind in onCreateView and
 * releases it in onDestroyView.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

public class TransparentSalesFragment_ViewBinding implements Unbinder {
  private TransparentSalesFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View switchSystemView;

  private View reportMoreView;

  @UiThread
  public TransparentSalesFragment_ViewBinding(final TransparentSalesFragment target, View source) {
    this.target = target;

    View view;
    target.imgSystemLoge = Utils.findRequiredViewAsType(source, R.id.img_system_loge, "field 'imgSystemLoge'", ImageView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name_transparent_sale_fragment, "field 'tvSystemName'", TextView.class);
    target.tvRosle = Utils.findRequiredViewAsType(source, R.id.tv_rosle_transparent_sale_fragment, "field 'tvRosle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.cb_news_banner, "field 'mBanner'", ConvenientBanner.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // both the field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_switch_system_fragment, "field 'tvSwitchSystemFragment' and method 'onViewClicked'");
    target.tvSwitchSystemFragment = Utils.castView(view, R.id.tv_switch_system_fragment, "field 'tvSwitchSystemFragment'", TextView.class);
    switchSystemView = view;
    // The debouncing listener drops a click that arrives while one is already being handled, so
    // double taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.faceLayout, "field 'faceLayout'", RelativeLayout.class);
    target.gvChatGroupgnFragment = Utils.findRequiredViewAsType(source, R.id.gv_chat_groupgn_fragment, "field 'gvChatGroupgnFragment'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_more_fragment, "field 'tvReportMoreFragment' and method 'onViewClicked'");
    target.tvReportMoreFragment = Utils.castView(view, R.id.tv_report_more_fragment, "field 'tvReportMoreFragment'", TextView.class);
    reportMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvReportFragment = Utils.findRequiredViewAsType(source, R.id.gv_report_fragment, "field 'gvReportFragment'", CustomGridView.class);
    target.gvSystemSetFragment = Utils.findRequiredViewAsType(source, R.id.gv_system_set_fragment, "field 'gvSystemSetFragment'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparentSalesFragment target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSystemLoge = null;
    target.tvSystemName = null;
    target.tvRosle = null;
    target.mBanner = null;
    target.tvSwitchSystemFragment = null;
    target.faceLayout = null;
    target.gvChatGroupgnFragment = null;
    target.tvReportMoreFragment = null;
    target.gvReportFragment = null;
    target.gvSystemSetFragment = null;

    // Listeners are removed so the views no longer reference a fragment whose bindings are gone.
    switchSystemView.setOnClickListener(null);
    switchSystemView = null;
    reportMoreView.setOnClickListener(null);
    reportMoreView = null;
  }
}
