/*
 * Connects MyInvoiceActivity's annotated fields and its single click handler to the views in its
 * layout. The constructor looks up each required view and stores it on the activity. For the six
 * clickable ids it also attaches a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the activity's fields and detaching those listeners.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MyInvoiceActivity target;

  /**
   * These clickable views are kept here so unbind can remove their listeners; three of them
   * (myinvoice_ll, back and hist) have no field on the activity.
   */
  private View myinvoiceFirmView;
  private View myinvoicePersonView;
  private View myinvoiceOkView;
  private View myinvoiceLlView;
  private View myinvoiceBackView;
  private View myinvoiceHistView;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // renamed id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.myinvoice_firm, "field 'myinvoiceFirm' and method 'onViewClicked'");
    target.myinvoiceFirm = Utils.castView(view, R.id.myinvoice_firm, "field 'myinvoiceFirm'", TextView.class);
    myinvoiceFirmView = view;
    // Each click reaches the same onViewClicked, which tells the views apart by id; the debouncing
    // listener drops a repeat tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvoice_person, "field 'myinvoicePerson' and method 'onViewClicked'");
    target.myinvoicePerson = Utils.castView(view, R.id.myinvoice_person, "field 'myinvoicePerson'", TextView.class);
    myinvoicePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are looked up and cast in one step, so a type mismatch with
    // the layout fails here.
    target.myinvoiceTitle = Utils.findRequiredViewAsType(source, R.id.myinvoice_title, "field 'myinvoiceTitle'", EditText.class);
    target.myinvoiceTaxpayerid = Utils.findRequiredViewAsType(source, R.id.myinvoice_taxpayerid, "field 'myinvoiceTaxpayerid'", EditText.class);
    target.myinvoiceTaxpayeridll = Utils.findRequiredViewAsType(source, R.id.myinvoice_taxpayeridll, "field 'myinvoiceTaxpayeridll'", LinearLayout.class);
    target.myinvoiceTaxamount = Utils.findRequiredViewAsType(source, R.id.myinvoice_taxamount, "field 'myinvoiceTaxamount'", EditText.class);
    target.myinvoiceAlltaxamount = Utils.findRequiredViewAsType(source, R.id.myinvoice_alltaxamount, "field 'myinvoiceAlltaxamount'", TextView.class);
    target.myinvoiceReceivename = Utils.findRequiredViewAsType(source, R.id.myinvoice_receivename, "field 'myinvoiceReceivename'", EditText.class);
    target.myinvoiceReceivephone = Utils.findRequiredViewAsType(source, R.id.myinvoice_receivephone, "field 'myinvoiceReceivephone'", EditText.class);
    target.myinvoiceReceivenum = Utils.findRequiredViewAsType(source, R.id.myinvoice_receivenum, "field 'myinvoiceReceivenum'", EditText.class);
    target.myinvoiceReceiveaddress = Utils.findRequiredViewAsType(source, R.id.myinvoice_receiveaddress, "field 'myinvoiceReceiveaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myinvoice_ok, "field 'myinvoiceOk' and method 'onViewClicked'");
    target.myinvoiceOk = Utils.castView(view, R.id.myinvoice_ok, "field 'myinvoiceOk'", TextView.class);
    myinvoiceOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, which onViewClicked handles solely by hiding the keyboard.
    view = Utils.findRequiredView(source, R.id.myinvoice_ll, "method 'onViewClicked'");
    myinvoiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvoice_back, "method 'onViewClicked'");
    myinvoiceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinvoice_hist, "method 'onViewClicked'");
    myinvoiceHistView = view;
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
    MyInvoiceActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // release.
    target.myinvoiceFirm = null;
    target.myinvoicePerson = null;
    target.myinvoiceTitle = null;
    target.myinvoiceTaxpayerid = null;
    target.myinvoiceTaxpayeridll = null;
    target.myinvoiceTaxamount = null;
    target.myinvoiceAlltaxamount = null;
    target.myinvoiceReceivename = null;
    target.myinvoiceReceivephone = null;
    target.myinvoiceReceivenum = null;
    target.myinvoiceReceiveaddress = null;
    target.myinvoiceOk = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    myinvoiceFirmView.setOnClickListener(null);
    myinvoiceFirmView = null;
    myinvoicePersonView.setOnClickListener(null);
    myinvoicePersonView = null;
    myinvoiceOkView.setOnClickListener(null);
    myinvoiceOkView = null;
    myinvoiceLlView.setOnClickListener(null);
    myinvoiceLlView = null;
    myinvoiceBackView.setOnClickListener(null);
    myinvoiceBackView = null;
    myinvoiceHistView.setOnClickListener(null);
    myinvoiceHistView = null;
  }
}
