/*
 * Binds MyInvoiceDetActivity's three text fields and its submit view, and sends taps on submit and
 * back to onViewClicked. unbind may run once; it nulls those four fields and detaches both
 * listeners.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

/**
 * Binds MyInvoiceDetActivity's views and sends clicks on back and submit to onViewClicked.
 */
public class MyInvoiceDetActivity_ViewBinding implements Unbinder {
  private MyInvoiceDetActivity target;

  private View myinvoicedetSubmitView;
  private View myinvoicedetBackView;

  @UiThread
  public MyInvoiceDetActivity_ViewBinding(MyInvoiceDetActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceDetActivity_ViewBinding(final MyInvoiceDetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so a layout change
    // shows up when the activity starts.
    target.myinvoicedetStatue = Utils.findRequiredViewAsType(source, R.id.myinvoicedet_statue, "field 'myinvoicedetStatue'", TextView.class);
    target.myinvoicedetAddress = Utils.findRequiredViewAsType(source, R.id.myinvoicedet_address, "field 'myinvoicedetAddress'", TextView.class);
    target.myinvoicedetRecieve = Utils.findRequiredViewAsType(source, R.id.myinvoicedet_recieve, "field 'myinvoicedetRecieve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinvoicedet_submit, "field 'myinvoicedetSubmit' and method 'onViewClicked'");
    target.myinvoicedetSubmit = Utils.castView(view, R.id.myinvoicedet_submit, "field 'myinvoicedetSubmit'", TextView.class);
    myinvoicedetSubmitView = view;
    // Debounced, so a quick second tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field on the activity; it is stored here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.myinvoicedet_back, "method 'onViewClicked'");
    myinvoicedetBackView = view;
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
    MyInvoiceDetActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinvoicedetStatue = null;
    target.myinvoicedetAddress = null;
    target.myinvoicedetRecieve = null;
    target.myinvoicedetSubmit = null;

    // Listeners are removed before the references are dropped, so neither view can call the
    // activity after unbinding.
    myinvoicedetSubmitView.setOnClickListener(null);
    myinvoicedetSubmitView = null;
    myinvoicedetBackView.setOnClickListener(null);
    myinvoicedetBackView = null;
  }
}
