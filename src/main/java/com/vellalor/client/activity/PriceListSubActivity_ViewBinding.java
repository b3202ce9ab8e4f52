/*
 * Binds PriceListSubActivity's eight view fields from its layout and sends clicks on the three
 * rows and the back control to the activity's onViewClicked, matching the BindView and OnClick
 * declarations there. The constructor finds each id under the root view, casts it to the field
 * type and assigns it, keeping the clicked views in its own fields. unbind reverses this once,
 * nulling the activity's fields and removing the listeners.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class PriceListSubActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, so a second unbind throws.
   */
  private PriceListSubActivity target;

  private View wdpriceDjjgbllView;

  private View wdpricePtjgbllView;

  private View wdpriceZcjgbllView;

  private View wdpriceBackView;

  @UiThread
  public PriceListSubActivity_ViewBinding(PriceListSubActivity target) {
    // Uses the decor view as the root, so it must run after the activity's content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceListSubActivity_ViewBinding(final PriceListSubActivity target, View source) {
    this.target = target;

    View view;
    target.wdpriceDjjgb = Utils.findRequiredViewAsType(source, R.id.wdprice_djjgb, "field 'wdpriceDjjgb'", TextView.class);
    // Each row is both a field and a click target, so its view is fetched once, cast to
    // LinearLayout for the field, and also kept for removal; the line and title TextViews are
    // fields only.
    view = Utils.findRequiredView(source, R.id.wdprice_djjgbll, "field 'wdpriceDjjgbll' and method 'onViewClicked'");
    target.wdpriceDjjgbll = Utils.castView(view, R.id.wdprice_djjgbll, "field 'wdpriceDjjgbll'", LinearLayout.class);
    wdpriceDjjgbllView = view;
    // The listener is debounced, so a quick second tap is dropped; the view it passes on lets
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wdpricePtjgbline = Utils.findRequiredViewAsType(source, R.id.wdprice_ptjgbline, "field 'wdpricePtjgbline'", TextView.class);
    target.wdpricePtjgb = Utils.findRequiredViewAsType(source, R.id.wdprice_ptjgb, "field 'wdpricePtjgb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wdprice_ptjgbll, "field 'wdpricePtjgbll' and method 'onViewClicked'");
    target.wdpricePtjgbll = Utils.castView(view, R.id.wdprice_ptjgbll, "field 'wdpricePtjgbll'", LinearLayout.class);
    wdpricePtjgbllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wdpriceZcjgbline = Utils.findRequiredViewAsType(source, R.id.wdprice_zcjgbline, "field 'wdpriceZcjgbline'", TextView.class);
    target.wdpriceZcjgb = Utils.findRequiredViewAsType(source, R.id.wdprice_zcjgb, "field 'wdpriceZcjgb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wdprice_zcjgbll, "field 'wdpriceZcjgbll' and method 'onViewClicked'");
    target.wdpriceZcjgbll = Utils.castView(view, R.id.wdprice_zcjgbll, "field 'wdpriceZcjgbll'", LinearLayout.class);
    wdpriceZcjgbllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control has no field in the activity, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.wdprice_back, "method 'onViewClicked'");
    wdpriceBackView = view;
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
    // The target is copied to a local and cleared first, so the field and listener cleanup below
    // runs at most once.
    PriceListSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdpriceDjjgb = null;
    target.wdpriceDjjgbll = null;
    target.wdpricePtjgbline = null;
    target.wdpricePtjgb = null;
    target.wdpricePtjgbll = null;
    target.wdpriceZcjgbline = null;
    target.wdpriceZcjgb = null;
    target.wdpriceZcjgbll = null;

    // The listeners capture the activity, so removing them stops these views from referring back
    // to it.
    wdpriceDjjgbllView.setOnClickListener(null);
    wdpriceDjjgbllView = null;
    wdpricePtjgbllView.setOnClickListener(null);
    wdpricePtjgbllView = null;
    wdpriceZcjgbllView.setOnClickListener(null);
    wdpriceZcjgbllView = null;
    wdpriceBackView.setOnClickListener(null);
    wdpriceBackView = null;
  }
}
