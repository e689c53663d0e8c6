/*
 * Connects HomePageFragment to its layout. The constructor looks up each view by id and assigns it
 * to the matching fragment field, throwing if a required view is missing or of the wrong type. It
 * then routes clicks on three views to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View viewMoreNews;
  private View viewSquare;
  private View viewMoreZhongzi;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.gvHomePage = Utils.findRequiredViewAsType(source, R.id.gv_home_page, "field 'gvHomePage'", CustomGridView.class);
    target.lvtSquareInformation = Utils.findRequiredViewAsType(source, R.id.lvt_square_information, "field 'lvtSquareInformation'", CustomListView.class);
    target.lvtAgriculturalNew = Utils.findRequiredViewAsType(source, R.id.lvt_agricultural_new, "field 'lvtAgriculturalNew'", CustomListView.class);
    target.lvtCommodity = Utils.findRequiredViewAsType(source, R.id.lvt_commodity, "field 'lvtCommodity'", CustomListView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.cb_news_banner, "field 'mBanner'", ConvenientBanner.class);
    // This view is both the layoutSquare field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.lin_gogyingpingtai, "field 'layoutSquare' and method 'onViewClicked'");
    target.layoutSquare = Utils.castView(view, R.id.lin_gogyingpingtai, "field 'layoutSquare'", RelativeLayout.class);
    viewSquare = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", RelativeLayout.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.linNeterror = Utils.findRequiredViewAsType(source, R.id.lin_neterror, "field 'linNeterror'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onViewClicked'");
    viewMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_zhongzi, "method 'onViewClicked'");
    viewMoreZhongzi = view;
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
    HomePageFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHomePage = null;
    target.lvtSquareInformation = null;
    target.lvtAgriculturalNew = null;
    target.lvtCommodity = null;
    target.mBanner = null;
    target.layoutSquare = null;
    target.layoutNews = null;
    target.layoutGoods = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.linNeterror = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    viewSquare.setOnClickListener(null);
    viewSquare = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;
    viewMoreZhongzi.setOnClickListener(null);
    viewMoreZhongzi = null;
  }
}
