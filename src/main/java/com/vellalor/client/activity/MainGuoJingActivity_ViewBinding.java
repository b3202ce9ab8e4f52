/*
 * Binds views from MainGuoJingActivity's window into its fields and routes clicks from twelve
 * views to its single onViewClicked handler, which tells them apart by the view it receives. The
 * constructor does all the binding at once. unbind reverses it by clearing each field it set on
 * the activity and each listener, and it may be called only once. Every lookup goes through
 * Butterknife's required-view helpers, so a layout missing any of these ids fails while the
 * binding is built.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;
import com.vellalor.client.view.CircleImageView;

/**
 * Binds MainGuoJingActivity's views and sends clicks on the title bar and drawer items to
 * onViewClicked. The clickable views are kept so unbind can detach their listeners.
 */
public class MainGuoJingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already cleared.
   */
  private MainGuoJingActivity target;

  private View btnToPersonalView;
  private View myownSpreadView;
  private View myownCouponView;
  private View btnBackView;
  private View btnToBannerView;
  private View messageIcoView;
  private View myownPricelistView;
  private View myownAccountView;
  private View myownMyorderView;
  private View myownAgreementView;
  private View myownKefuView;
  private View myownSetView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public MainGuoJingActivity_ViewBinding(MainGuoJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGuoJingActivity_ViewBinding(final MainGuoJingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent. The text names both the field and the method so the error shows what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_to_personal, "field 'btnToPersonal' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.btnToPersonal = Utils.castView(view, R.id.btn_to_personal, "field 'btnToPersonal'", ImageView.class);
    btnToPersonalView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell which button fired by its id.
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and checks its type in one step. These views are only stored and get no
    // listener.
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", TextView.class);
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", LinearLayout.class);
    target.mainFramelayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'mainFramelayout'", FrameLayout.class);
    target.myownMessagenum = Utils.findRequiredViewAsType(source, R.id.myown_messagenum, "field 'myownMessagenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myown_spread, "field 'myownSpread' and method 'onViewClicked'");
    target.myownSpread = Utils.castView(view, R.id.myown_spread, "field 'myownSpread'", TextView.class);
    myownSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myownHeader = Utils.findRequiredViewAsType(source, R.id.myown_header, "field 'myownHeader'", CircleImageView.class);
    target.myownPhone = Utils.findRequiredViewAsType(source, R.id.myown_phone, "field 'myownPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myown_coupon, "field 'myownCoupon' and method 'onViewClicked'");
    target.myownCoupon = Utils.castView(view, R.id.myown_coupon, "field 'myownCoupon'", TextView.class);
    myownCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btn_back is bound to the field zcbtnBack, and the description string uses the field
    // name.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'zcbtnBack' and method 'onViewClicked'");
    target.zcbtnBack = Utils.castView(view, R.id.btn_back, "field 'zcbtnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer is typed as DrawerLayout, so the dlMenu view in the layout must be that class or
    // a subclass.
    target.dlMenu = Utils.findRequiredViewAsType(source, R.id.dlMenu, "field 'dlMenu'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_banner, "field 'btnToBanner' and method 'onViewClicked'");
    target.btnToBanner = Utils.castView(view, R.id.btn_to_banner, "field 'btnToBanner'", ImageView.class);
    btnToBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.message_ico, "method 'onViewClicked'");
    messageIcoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener-only view is still stored in its own field so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.myown_pricelist, "method 'onViewClicked'");
    myownPricelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myown_account, "method 'onViewClicked'");
    myownAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myown_myorder, "method 'onViewClicked'");
    myownMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myown_agreement, "method 'onViewClicked'");
    myownAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myown_kefu, "method 'onViewClicked'");
    myownKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the twelve clickable views, and each one of them is detached in unbind.
    view = Utils.findRequiredView(source, R.id.myown_set, "method 'onViewClicked'");
    myownSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuoJingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call stops at the check above.
    this.target = null;

    // Only the twelve fields this binding assigned are nulled, and the activity's other fields are
    // left alone.
    target.btnToPersonal = null;
    target.homeTitle = null;
    target.mainBar = null;
    target.mainFramelayout = null;
    target.myownMessagenum = null;
    target.myownSpread = null;
    target.myownHeader = null;
    target.myownPhone = null;
    target.myownCoupon = null;
    target.zcbtnBack = null;
    target.dlMenu = null;
    target.btnToBanner = null;

    // Each listener is removed before the stored view is dropped, so no later click can call into
    // the unbound activity.
    btnToPersonalView.setOnClickListener(null);
    btnToPersonalView = null;
    myownSpreadView.setOnClickListener(null);
    myownSpreadView = null;
    myownCouponView.setOnClickListener(null);
    myownCouponView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnToBannerView.setOnClickListener(null);
    btnToBannerView = null;
    messageIcoView.setOnClickListener(null);
    messageIcoView = null;
    myownPricelistView.setOnClickListener(null);
    myownPricelistView = null;
    myownAccountView.setOnClickListener(null);
    myownAccountView = null;
    myownMyorderView.setOnClickListener(null);
    myownMyorderView = null;
    myownAgreementView.setOnClickListener(null);
    myownAgreementView = null;
    myownKefuView.setOnClickListener(null);
    myownKefuView = null;
    myownSetView.setOnClickListener(null);
    myownSetView = null;
  }
}
