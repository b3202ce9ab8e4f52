/*
 * Connects a PTFillinCityOrdActivity to its layout. The constructor finds nineteen views by id and
 * assigns them to activity fields. It also attaches click listeners to seven views, and every
 * listener passes the tapped view to onViewClicked. Three of the clickable views also get an
 * activity field; four are held only by this binding. unbind clears the fields and listeners in
 * one pass and can run only once.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class PTFillinCityOrdActivity_ViewBinding implements Unbinder {
  /**
   * Set for the whole life of the binding; its null value marks a binding that has already been
   * unbound.
   */
  private PTFillinCityOrdActivity target;

  /**
   * Each of these seven fields keeps a view that received a listener so unbind can detach it. Four
   * of them have no counterpart field on the activity.
   */
  private View fillincityordCanpindanView;

  private View imBtnPopView;

  private View fillinXiadanView;

  private View fillincityordBackView;

  private View fillincityordTimellView;

  private View fillinSendchickphoneView;

  private View fillinReceivechickphoneView;

  @UiThread
  public PTFillinCityOrdActivity_ViewBinding(PTFillinCityOrdActivity target) {
    // Uses the window's decor view as the lookup root, which requires the activity's content view
    // to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTFillinCityOrdActivity_ViewBinding(final PTFillinCityOrdActivity target, View source) {
    this.target = target;

    // One local reused for every clickable view, so a single lookup feeds both the typed activity
    // field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fillincityord_canpindan, "field 'fillincityordCanpindan' and method 'onViewClicked'");
    target.fillincityordCanpindan = Utils.castView(view, R.id.fillincityord_canpindan, "field 'fillincityordCanpindan'", TextView.class);
    fillincityordCanpindanView = view;
    // The listener forwards p0, so onViewClicked has to tell the seven clickable views apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups with a type check; a missing id or a view that is not an EditText or
    // TextView as declared makes the constructor throw.
    target.fillincityordWeight = Utils.findRequiredViewAsType(source, R.id.fillincityord_weight, "field 'fillincityordWeight'", EditText.class);
    target.fillincityordGoodname = Utils.findRequiredViewAsType(source, R.id.fillincityord_goodname, "field 'fillincityordGoodname'", EditText.class);
    target.fillincityordSendname = Utils.findRequiredViewAsType(source, R.id.fillincityord_sendname, "field 'fillincityordSendname'", EditText.class);
    target.fillincityordSendphone = Utils.findRequiredViewAsType(source, R.id.fillincityord_sendphone, "field 'fillincityordSendphone'", EditText.class);
    target.fillincityordReceivename = Utils.findRequiredViewAsType(source, R.id.fillincityord_receivename, "field 'fillincityordReceivename'", EditText.class);
    target.fillincityordReceivephone = Utils.findRequiredViewAsType(source, R.id.fillincityord_receivephone, "field 'fillincityordReceivephone'", EditText.class);
    target.fillincityordBcxx = Utils.findRequiredViewAsType(source, R.id.fillincityord_bcxx, "field 'fillincityordBcxx'", EditText.class);
    target.fillincityordEtime = Utils.findRequiredViewAsType(source, R.id.fillincityord_etime, "field 'fillincityordEtime'", TextView.class);
    target.fillincityordPsf = Utils.findRequiredViewAsType(source, R.id.fillincityord_psf, "field 'fillincityordPsf'", TextView.class);
    target.et_distance_money = Utils.findRequiredViewAsType(source, R.id.et_distance_money, "field 'et_distance_money'", EditText.class);
    // Uses the same resource id, fillin_price, that PTFillInActivity's binding requires, so this
    // layout must define it too.
    target.fillinPrice = Utils.findRequiredViewAsType(source, R.id.fillin_price, "field 'fillinPrice'", TextView.class);
    // im_btn_pop is cast to ImageView, the only clickable view here that is not a TextView. A
    // different view type at this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.im_btn_pop, "field 'im_btn_pop' and method 'onViewClicked'");
    target.im_btn_pop = Utils.castView(view, R.id.im_btn_pop, "field 'im_btn_pop'", ImageView.class);
    imBtnPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_need_car = Utils.findRequiredViewAsType(source, R.id.tv_need_car, "field 'tv_need_car'", TextView.class);
    target.tv_cat_explain = Utils.findRequiredViewAsType(source, R.id.tv_cat_explain, "field 'tv_cat_explain'", TextView.class);
    // The activity field is named fillin_xiadan, while the binding keeps the same view in
    // fillinXiadanView. The two names are independent.
    view = Utils.findRequiredView(source, R.id.fillin_xiadan, "field 'fillin_xiadan' and method 'onViewClicked'");
    target.fillin_xiadan = Utils.castView(view, R.id.fillin_xiadan, "field 'fillin_xiadan'", TextView.class);
    fillinXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llfillincityord_sendname = Utils.findRequiredViewAsType(source, R.id.llfillincityord_sendname, "field 'llfillincityord_sendname'", LinearLayout.class);
    target.llfillincityord_receivename = Utils.findRequiredViewAsType(source, R.id.llfillincityord_receivename, "field 'llfillincityord_receivename'", LinearLayout.class);
    target.tv_titel_name = Utils.findRequiredViewAsType(source, R.id.tv_titel_name, "field 'tv_titel_name'", TextView.class);
    // From here on the views are click targets only, and this binding's fields are their sole
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.fillincityord_back, "method 'onViewClicked'");
    fillincityordBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillincityord_timell, "method 'onViewClicked'");
    fillincityordTimellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fillin_sendchickphone and fillin_receivechickphone are also required by PTFillInActivity's
    // binding, so both layouts must carry these ids.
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
    PTFillinCityOrdActivity target = this.target;
    // target is nulled before any other reset, so any repeated call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, reads of these activity fields give null, so activity code must not touch
    // them once unbind has run.
    target.fillincityordCanpindan = null;
    target.fillincityordWeight = null;
    target.fillincityordGoodname = null;
    target.fillincityordSendname = null;
    target.fillincityordSendphone = null;
    target.fillincityordReceivename = null;
    target.fillincityordReceivephone = null;
    target.fillincityordBcxx = null;
    target.fillincityordEtime = null;
    target.fillincityordPsf = null;
    target.et_distance_money = null;
    target.fillinPrice = null;
    target.im_btn_pop = null;
    target.tv_need_car = null;
    target.tv_cat_explain = null;
    target.fillin_xiadan = null;
    target.llfillincityord_sendname = null;
    target.llfillincityord_receivename = null;
    target.tv_titel_name = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity. The
    // binding then forgets the view itself.
    fillincityordCanpindanView.setOnClickListener(null);
    fillincityordCanpindanView = null;
    imBtnPopView.setOnClickListener(null);
    imBtnPopView = null;
    fillinXiadanView.setOnClickListener(null);
    fillinXiadanView = null;
    fillincityordBackView.setOnClickListener(null);
    fillincityordBackView = null;
    fillincityordTimellView.setOnClickListener(null);
    fillincityordTimellView = null;
    fillinSendchickphoneView.setOnClickListener(null);
    fillinSendchickphoneView = null;
    fillinReceivechickphoneView.setOnClickListener(null);
    fillinReceivechickphoneView = null;
  }
}
