/*
 * Connects a PTFillInActivity to its form layout. The constructor finds 43 views by id in the
 * source view and assigns them to activity fields. It also attaches a click listener to eleven
 * views, and every listener calls onViewClicked with the tapped view, so the activity tells the
 * controls apart by id. Seven of those clickable views also get an activity field; the other four
 * are held only here. unbind clears the activity fields, removes the eleven listeners and can run
 * only once.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class PTFillInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private PTFillInActivity target;

  /**
   * Each View field here keeps a view that received a listener, so unbind can detach it.
   * fillinBackView, fillinLlView and the two chickphone views have no matching activity field, so
   * this binding holds the only reference to them.
   */
  private View fillinCanpindanView;

  private View fillinGoodfromView;

  private View fillinGoodfromchooseView;

  private View fillinGoodtoView;

  private View fillinGoodtochooseView;

  private View fillinUnknowjiageView;

  private View fillinXiadanView;

  private View fillinBackView;

  private View fillinLlView;

  private View fillinSendchickphoneView;

  private View fillinReceivechickphoneView;

  @UiThread
  public PTFillInActivity_ViewBinding(PTFillInActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTFillInActivity_ViewBinding(final PTFillInActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity. If a later lookup throws, the
    // fields assigned before it stay set on the activity.
    this.target = target;

    target.fillinToptip = Utils.findRequiredViewAsType(source, R.id.fillin_toptip, "field 'fillinToptip'", TextView.class);
    // Reused for each clickable view: one lookup serves both the typed field and the listener, and
    // the result is then kept in the matching binding field.
    View view;
    // The description names both the field and the method, so a failed lookup's error message says
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.fillin_canpindan, "field 'fillinCanpindan' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise, so the activity
    // field never holds a view of the wrong type.
    target.fillinCanpindan = Utils.castView(view, R.id.fillin_canpindan, "field 'fillinCanpindan'", TextView.class);
    fillinCanpindanView = view;
    // The listener passes the clicked view p0 through, so the activity's single onViewClicked must
    // branch on p0's id to act on the right control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the type check in one call
    // because no listener is needed.
    target.fillinnameLl = Utils.findRequiredViewAsType(source, R.id.fillinname_ll, "field 'fillinnameLl'", LinearLayout.class);
    target.fillinGoodname = Utils.findRequiredViewAsType(source, R.id.fillin_goodname, "field 'fillinGoodname'", EditText.class);
    target.fillinSendnametip = Utils.findRequiredViewAsType(source, R.id.fillin_sendnametip, "field 'fillinSendnametip'", TextView.class);
    target.fillinSendname = Utils.findRequiredViewAsType(source, R.id.fillin_sendname, "field 'fillinSendname'", EditText.class);
    target.fillinSendll = Utils.findRequiredViewAsType(source, R.id.fillin_sendll, "field 'fillinSendll'", LinearLayout.class);
    target.fillinGoodfromll = Utils.findRequiredViewAsType(source, R.id.fillin_goodfromll, "field 'fillinGoodfromll'", LinearLayout.class);
    target.fillinSendphone = Utils.findRequiredViewAsType(source, R.id.fillin_sendphone, "field 'fillinSendphone'", EditText.class);
    // Same pattern as fillin_canpindan: one lookup, a TextView cast, the binding's own reference,
    // then a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fillin_goodfrom, "field 'fillinGoodfrom' and method 'onViewClicked'");
    target.fillinGoodfrom = Utils.castView(view, R.id.fillin_goodfrom, "field 'fillinGoodfrom'", TextView.class);
    fillinGoodfromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinGoodfromtip = Utils.findRequiredViewAsType(source, R.id.fillin_goodfromtip, "field 'fillinGoodfromtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fillin_goodfromchoose, "field 'fillinGoodfromchoose' and method 'onViewClicked'");
    target.fillinGoodfromchoose = Utils.castView(view, R.id.fillin_goodfromchoose, "field 'fillinGoodfromchoose'", TextView.class);
    fillinGoodfromchooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinPdcontentll = Utils.findRequiredViewAsType(source, R.id.fillin_pdcontentll, "field 'fillinPdcontentll'", LinearLayout.class);
    target.fillinPdcontent = Utils.findRequiredViewAsType(source, R.id.fillin_pdcontent, "field 'fillinPdcontent'", EditText.class);
    target.fillinReceivell = Utils.findRequiredViewAsType(source, R.id.fillin_receivell, "field 'fillinReceivell'", LinearLayout.class);
    target.fillinReceivename = Utils.findRequiredViewAsType(source, R.id.fillin_receivename, "field 'fillinReceivename'", EditText.class);
    target.fillinReceivephone = Utils.findRequiredViewAsType(source, R.id.fillin_receivephone, "field 'fillinReceivephone'", EditText.class);
    target.fillinGoodtotip = Utils.findRequiredViewAsType(source, R.id.fillin_goodtotip, "field 'fillinGoodtotip'", TextView.class);
    // The goodto and goodtochoose views mirror the goodfrom pair above, each bound as a TextView
    // field with its own listener.
    view = Utils.findRequiredView(source, R.id.fillin_goodto, "field 'fillinGoodto' and method 'onViewClicked'");
    target.fillinGoodto = Utils.castView(view, R.id.fillin_goodto, "field 'fillinGoodto'", TextView.class);
    fillinGoodtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_goodtochoose, "field 'fillinGoodtochoose' and method 'onViewClicked'");
    target.fillinGoodtochoose = Utils.castView(view, R.id.fillin_goodtochoose, "field 'fillinGoodtochoose'", TextView.class);
    fillinGoodtochooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinMphll = Utils.findRequiredViewAsType(source, R.id.fillin_mphll, "field 'fillinMphll'", LinearLayout.class);
    target.fillinMph = Utils.findRequiredViewAsType(source, R.id.fillin_mph, "field 'fillinMph'", EditText.class);
    target.fillinDpdll = Utils.findRequiredViewAsType(source, R.id.fillin_dpdll, "field 'fillinDpdll'", LinearLayout.class);
    target.fillinTime = Utils.findRequiredViewAsType(source, R.id.fillin_time, "field 'fillinTime'", EditText.class);
    target.fillinPdjiage = Utils.findRequiredViewAsType(source, R.id.fillin_pdjiage, "field 'fillinPdjiage'", TextView.class);
    target.fillinPricemessll = Utils.findRequiredViewAsType(source, R.id.fillin_pricemessll, "field 'fillinPricemessll'", LinearLayout.class);
    target.fillinDistance = Utils.findRequiredViewAsType(source, R.id.fillin_distance, "field 'fillinDistance'", TextView.class);
    target.fillinWeight = Utils.findRequiredViewAsType(source, R.id.fillin_weight, "field 'fillinWeight'", EditText.class);
    target.fillinJiagell = Utils.findRequiredViewAsType(source, R.id.fillin_jiagell, "field 'fillinJiagell'", LinearLayout.class);
    target.fillinJiage = Utils.findRequiredViewAsType(source, R.id.fillin_jiage, "field 'fillinJiage'", EditText.class);
    // fillin_unknowjiage is the only clickable view between the price-area fields; its listener
    // forwards to the same onViewClicked as the rest.
    view = Utils.findRequiredView(source, R.id.fillin_unknowjiage, "field 'fillinUnknowjiage' and method 'onViewClicked'");
    target.fillinUnknowjiage = Utils.castView(view, R.id.fillin_unknowjiage, "field 'fillinUnknowjiage'", TextView.class);
    fillinUnknowjiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinBcxx = Utils.findRequiredViewAsType(source, R.id.fillin_bcxx, "field 'fillinBcxx'", EditText.class);
    target.fillinPrice = Utils.findRequiredViewAsType(source, R.id.fillin_price, "field 'fillinPrice'", TextView.class);
    target.fillinDj = Utils.findRequiredViewAsType(source, R.id.fillin_dj, "field 'fillinDj'", TextView.class);
    target.fillinPsf = Utils.findRequiredViewAsType(source, R.id.fillin_psf, "field 'fillinPsf'", TextView.class);
    target.fillinZj = Utils.findRequiredViewAsType(source, R.id.fillin_zj, "field 'fillinZj'", TextView.class);
    // fillin_xiadan is the last view that is both a field and a click target; everything after the
    // plain bindings below is click-only.
    view = Utils.findRequiredView(source, R.id.fillin_xiadan, "field 'fillinXiadan' and method 'onViewClicked'");
    target.fillinXiadan = Utils.castView(view, R.id.fillin_xiadan, "field 'fillinXiadan'", TextView.class);
    fillinXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone_fa = Utils.findRequiredViewAsType(source, R.id.tv_phone_fa, "field 'tv_phone_fa'", TextView.class);
    target.ll_fillin_receivename = Utils.findRequiredViewAsType(source, R.id.ll_fillin_receivename, "field 'll_fillin_receivename'", LinearLayout.class);
    target.llfillin_sendnametip = Utils.findRequiredViewAsType(source, R.id.llfillin_sendnametip, "field 'llfillin_sendnametip'", LinearLayout.class);
    // gv_type is the only GridView bound, so the activity field must be declared as GridView or a
    // supertype for this assignment to compile.
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", GridView.class);
    target.tv_fillin_goodname = Utils.findRequiredViewAsType(source, R.id.tv_fillin_goodname, "field 'tv_fillin_goodname'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    // Click-only views: the description mentions just the method, and the activity gets no field
    // for them. Only the binding field keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.fillin_back, "method 'onViewClicked'");
    fillinBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_ll, "method 'onViewClicked'");
    fillinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and fillin_receivechickphone are also required by PTFillinCityOrdActivity's binding,
    // so both layouts must define them.
    view = Utils.findRequiredView(source, R.id.fillin_sendchickphone, "method 'onViewClicked'");
    fillinSendchickphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_receivechickphone, "method 'onViewClicked'");
    fillinReceivechickphoneView = view;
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
    PTFillInActivity target = this.target;
    // A second call finds target null and throws with this message, because target is nulled below
    // before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. Code in the activity that reads these
    // fields after unbind gets null.
    target.fillinToptip = null;
    target.fillinCanpindan = null;
    target.fillinnameLl = null;
    target.fillinGoodname = null;
    target.fillinSendnametip = null;
    target.fillinSendname = null;
    target.fillinSendll = null;
    target.fillinGoodfromll = null;
    target.fillinSendphone = null;
    target.fillinGoodfrom = null;
    target.fillinGoodfromtip = null;
    target.fillinGoodfromchoose = null;
    target.fillinPdcontentll = null;
    target.fillinPdcontent = null;
    target.fillinReceivell = null;
    target.fillinReceivename = null;
    target.fillinReceivephone = null;
    target.fillinGoodtotip = null;
    target.fillinGoodto = null;
    target.fillinGoodtochoose = null;
    target.fillinMphll = null;
    target.fillinMph = null;
    target.fillinDpdll = null;
    target.fillinTime = null;
    target.fillinPdjiage = null;
    target.fillinPricemessll = null;
    target.fillinDistance = null;
    target.fillinWeight = null;
    target.fillinJiagell = null;
    target.fillinJiage = null;
    target.fillinUnknowjiage = null;
    target.fillinBcxx = null;
    target.fillinPrice = null;
    target.fillinDj = null;
    target.fillinPsf = null;
    target.fillinZj = null;
    target.fillinXiadan = null;
    target.tv_phone_fa = null;
    target.ll_fillin_receivename = null;
    target.llfillin_sendnametip = null;
    target.gv_type = null;
    target.tv_fillin_goodname = null;
    target.tv_remarks = null;

    // Removing each listener breaks the path from the view back to the activity, since every
    // anonymous listener captured target. The binding then drops its own reference to the view.
    fillinCanpindanView.setOnClickListener(null);
    fillinCanpindanView = null;
    fillinGoodfromView.setOnClickListener(null);
    fillinGoodfromView = null;
    fillinGoodfromchooseView.setOnClickListener(null);
    fillinGoodfromchooseView = null;
    fillinGoodtoView.setOnClickListener(null);
    fillinGoodtoView = null;
    fillinGoodtochooseView.setOnClickListener(null);
    fillinGoodtochooseView = null;
    fillinUnknowjiageView.setOnClickListener(null);
    fillinUnknowjiageView = null;
    fillinXiadanView.setOnClickListener(null);
    fillinXiadanView = null;
    fillinBackView.setOnClickListener(null);
    fillinBackView = null;
    fillinLlView.setOnClickListener(null);
    fillinLlView = null;
    fillinSendchickphoneView.setOnClickListener(null);
    fillinSendchickphoneView = null;
    fillinReceivechickphoneView.setOnClickListener(null);
    fillinReceivechickphoneView = null;
  }
}
