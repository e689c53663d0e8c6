/*
 * Connects MineFragment's view fields to views in its inflated layout and routes clicks on seven
 * of them to onViewClicked. The constructor looks up each id in the source view and stores the
 * view on the target. For each clickable view it also keeps its own reference, so unbind can later
 * detach the listener. unbind clears the target's fields and these references, and it works only
 * once per binding.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks a binding that has already
   * been cleared.
   */
  private MineFragment target;

  /**
   * These seven fields hold the clickable views, so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View viewQueryMain;

  private View viewAddMian;

  private View viewMine1;

  private View viewNongyou;

  private View viewShoucang;

  private View viewShezhi;

  private View viewJiage;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so the field is never left null.
    view = Utils.findRequiredView(source, R.id.img_query_main, "field 'imgQueryMain' and method 'onViewClicked'");
    target.imgQueryMain = Utils.castView(view, R.id.img_query_main, "field 'imgQueryMain'", ImageView.class);
    viewQueryMain = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_mian, "field 'imgAddMian' and method 'onViewClicked'");
    target.imgAddMian = Utils.castView(view, R.id.img_add_mian, "field 'imgAddMian'", ImageView.class);
    viewAddMian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are bound without a click listener, so taps on them never reach
    // onViewClicked.
    target.imgMyphoto = Utils.findRequiredViewAsType(source, R.id.img_myphoto_mf, "field 'imgMyphoto'", ImageView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname_mianfragment, "field 'tvMyname'", TextView.class);
    target.tvMynumber = Utils.findRequiredViewAsType(source, R.id.tv_mynumber_mianfragment, "field 'tvMynumber'", TextView.class);
    target.imgMyErweima = Utils.findRequiredViewAsType(source, R.id.img_my_erweima, "field 'imgMyErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_mine_1, "field 'linMine1' and method 'onViewClicked'");
    target.linMine1 = Utils.castView(view, R.id.lin_mine_1, "field 'linMine1'", LinearLayout.class);
    viewMine1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_yigouxianmu_fragment_mine, "field 'my_nongyou' and method 'onViewClicked'");
    target.my_nongyou = Utils.castView(view, R.id.li_yigouxianmu_fragment_mine, "field 'my_nongyou'", LinearLayout.class);
    viewNongyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myshoucang_fragment_mine, "field 'my_shoucang' and method 'onViewClicked'");
    target.my_shoucang = Utils.castView(view, R.id.li_myshoucang_fragment_mine, "field 'my_shoucang'", LinearLayout.class);
    viewShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_shezhi_fragment_mine, "field 'shezhi' and method 'onViewClicked'");
    target.shezhi = Utils.castView(view, R.id.li_shezhi_fragment_mine, "field 'shezhi'", LinearLayout.class);
    viewShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.incl_jiage, "field 'my_jiage' and method 'onViewClicked'");
    target.my_jiage = Utils.castView(view, R.id.incl_jiage, "field 'my_jiage'", LinearLayout.class);
    viewJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds on to the views of its layout.
    target.imgQueryMain = null;
    target.imgAddMian = null;
    target.imgMyphoto = null;
    target.tvMyname = null;
    target.tvMynumber = null;
    target.imgMyErweima = null;
    target.linMine1 = null;
    target.my_nongyou = null;
    target.my_shoucang = null;
    target.shezhi = null;
    target.my_jiage = null;

    // Listeners are also removed from the stored views, because each listener references the
    // target fragment.
    viewQueryMain.setOnClickListener(null);
    viewQueryMain = null;
    viewAddMian.setOnClickListener(null);
    viewAddMian = null;
    viewMine1.setOnClickListener(null);
    viewMine1 = null;
    viewNongyou.setOnClickListener(null);
    viewNongyou = null;
    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
    viewShezhi.setOnClickListener(null);
    viewShezhi = null;
    viewJiage.setOnClickListener(null);
    viewJiage = null;
  }
}
