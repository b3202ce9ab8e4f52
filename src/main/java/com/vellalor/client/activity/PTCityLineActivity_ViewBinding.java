/*
 * Wires a PTCityLineActivity to its layout: the constructor stores three views in the activity's
 * fields and sends taps on carline_back to the activity's no-argument onViewClicked. Every lookup
 * is required, so a missing id or a wrong view type makes the constructor throw. unbind reverses
 * each step and may run only once.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class PTCityLineActivity_ViewBinding implements Unbinder {
  private PTCityLineActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this view.
   */
  private View carlineBackView;

  @UiThread
  public PTCityLineActivity_ViewBinding(PTCityLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTCityLineActivity_ViewBinding(final PTCityLineActivity target, View source) {
    this.target = target;

    target.carline_list = Utils.findRequiredViewAsType(source, R.id.carline_list, "field 'carline_list'", ListView.class);
    target.carlineBar = Utils.findRequiredViewAsType(source, R.id.carline_bar, "field 'carlineBar'", RelativeLayout.class);
    target.carline_tv = Utils.findRequiredViewAsType(source, R.id.carline_tv, "field 'carline_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.carline_back, "method 'onViewClicked'");
    carlineBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the main thread has
    // finished handling the previous one, and it applies this across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PTCityLineActivity target = this.target;
    // target is nulled before any field is cleared, so a second call always reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carline_list = null;
    target.carlineBar = null;
    target.carline_tv = null;

    carlineBackView.setOnClickListener(null);
    carlineBackView = null;
  }
}
