/*
 * Connects the order form screen's widgets to fields of PTFillInActivity2 and wires its clickable
 * widgets to the activity's single onViewClicked handler, using the ButterKnife Unbinder contract.
 * A constructor looks up each widget by resource id under a root view, stores it in the activity's
 * field, and gives the clickable ones a debouncing click listener. The views that carry listeners
 * are also kept in this object's own fields, so unbind can detach them later. Call unbind once,
 * when the activity's views are torn down; it clears every assigned field and listener.
 */
package com.vellalor.client.ui.ptdownorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

/**
 * One instance serves one binding of one activity. After unbind it cannot be reused, because the
 * target reference is gone.
 */
public class PTFillInActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which is how unbind tells that it
   * already ran.
   */
  private PTFillInActivity2 target;

  /**
   * Each view7f... field holds a view that was given a click listener, so unbind can remove that
   * listener. Views that are only assigned to activity fields are not kept here.
   */
  private View view7f0902b3;

  private View view7f0902b2;

  private View view7f0902a3;

  private View view7f0902bb;

  private View view7f0902a5;

  private View view7f0902ba;

  private View view7f0902bc;

  private View view7f090254;

  private View view7f090563;

  private View view7f09024b;

  private View view7f0900e9;

  private View view7f090230;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. The activity
   * must already have set its content view, or the required lookups below find nothing and throw.
   */
  @UiThread
  public PTFillInActivity2_ViewBinding(PTFillInActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. A missing view, or one of the wrong class, throws at that point.
   * The activity is then left with only the fields before it assigned and only some listeners
   * attached.
   */
  @UiThread
  public PTFillInActivity2_ViewBinding(final PTFillInActivity2 target, View source) {
    this.target = target;

    // Scratch variable reused for every widget that needs both a field and a listener, so one
    // found view can be cast for the field and then stored for unbind.
    View view;
    target.fillinToptip = Utils.findRequiredViewAsType(source, R.id.fillin_toptip, "field 'fillinToptip'", TextView.class);
    // The description string names both the field and the method. ButterKnife puts it in the
    // exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.fillin_canpindan, "field 'fillinCanpindan' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the description otherwise.
    // The same object then goes into both the activity field and view7f0902b3.
    target.fillinCanpindan = Utils.castView(view, R.id.fillin_canpindan, "field 'fillinCanpindan'", TextView.class);
    view7f0902b3 = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the activity must
    // tell the clicks apart by the clicked view, usually its id. DebouncingOnClickListener drops a
    // click that arrives before a previous click has been released back on the main thread, which
    // stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinnameLl = Utils.findRequiredViewAsType(source, R.id.fillinname_ll, "field 'fillinnameLl'", LinearLayout.class);
    target.fillinGoodname = Utils.findRequiredViewAsType(source, R.id.fillin_goodname, "field 'fillinGoodname'", EditText.class);
    target.fillinGoodfromll = Utils.findRequiredViewAsType(source, R.id.fillin_goodfromll, "field 'fillinGoodfromll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fillin_goodfrom, "field 'fillinGoodfrom' and method 'onViewClicked'");
    target.fillinGoodfrom = Utils.castView(view, R.id.fillin_goodfrom, "field 'fillinGoodfrom'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_goodfromchoose, "field 'fillinGoodfromchoose' and method 'onViewClicked'");
    target.fillinGoodfromchoose = Utils.castView(view, R.id.fillin_goodfromchoose, "field 'fillinGoodfromchoose'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain containers and inputs get only a field and no listener, so they are not tracked for
    // unbind.
    target.fillinPdcontentll = Utils.findRequiredViewAsType(source, R.id.fillin_pdcontentll, "field 'fillinPdcontentll'", LinearLayout.class);
    target.fillinPdcontent = Utils.findRequiredViewAsType(source, R.id.fillin_pdcontent, "field 'fillinPdcontent'", EditText.class);
    target.fillinReceivephone = Utils.findRequiredViewAsType(source, R.id.fillin_receivephone, "field 'fillinReceivephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fillin_goodto, "field 'fillinGoodto' and method 'onViewClicked'");
    target.fillinGoodto = Utils.castView(view, R.id.fillin_goodto, "field 'fillinGoodto'", TextView.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_goodtochoose, "field 'fillinGoodtochoose' and method 'onViewClicked'");
    target.fillinGoodtochoose = Utils.castView(view, R.id.fillin_goodtochoose, "field 'fillinGoodtochoose'", TextView.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinDpdll = Utils.findRequiredViewAsType(source, R.id.fillin_dpdll, "field 'fillinDpdll'", LinearLayout.class);
    target.fillinTime = Utils.findRequiredViewAsType(source, R.id.fillin_time, "field 'fillinTime'", EditText.class);
    target.fillinPdjiage = Utils.findRequiredViewAsType(source, R.id.fillin_pdjiage, "field 'fillinPdjiage'", TextView.class);
    target.fillinPricemessll = Utils.findRequiredViewAsType(source, R.id.fillin_pricemessll, "field 'fillinPricemessll'", LinearLayout.class);
    target.fillinDistance = Utils.findRequiredViewAsType(source, R.id.fillin_distance, "field 'fillinDistance'", TextView.class);
    target.fillinWeight = Utils.findRequiredViewAsType(source, R.id.fillin_weight, "field 'fillinWeight'", EditText.class);
    target.fillinJiagell = Utils.findRequiredViewAsType(source, R.id.fillin_jiagell, "field 'fillinJiagell'", LinearLayout.class);
    target.fillinJiage = Utils.findRequiredViewAsType(source, R.id.fillin_jiage, "field 'fillinJiage'", EditText.class);
    // Same pattern as the other clickable text views: the field and the stored view are the same
    // object, and both are cleared in unbind.
    view = Utils.findRequiredView(source, R.id.fillin_unknowjiage, "field 'fillinUnknowjiage' and method 'onViewClicked'");
    target.fillinUnknowjiage = Utils.castView(view, R.id.fillin_unknowjiage, "field 'fillinUnknowjiage'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fillinBcxx = Utils.findRequiredViewAsType(source, R.id.fillin_bcxx, "field 'fillinBcxx'", EditText.class);
    target.fillinDj = Utils.findRequiredViewAsType(source, R.id.fillin_dj, "field 'fillinDj'", TextView.class);
    target.fillinPsf = Utils.findRequiredViewAsType(source, R.id.fillin_psf, "field 'fillinPsf'", TextView.class);
    target.fillinZj = Utils.findRequiredViewAsType(source, R.id.fillin_zj, "field 'fillinZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fillin_xiadan, "field 'fillinXiadan' and method 'onViewClicked'");
    target.fillinXiadan = Utils.castView(view, R.id.fillin_xiadan, "field 'fillinXiadan'", TextView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields from here on use snake_case names, but they are bound in exactly the same way as the
    // camelCase ones above.
    target.iv_type_one = Utils.findRequiredViewAsType(source, R.id.iv_type_one, "field 'iv_type_one'", ImageView.class);
    target.iv_type_two = Utils.findRequiredViewAsType(source, R.id.iv_type_two, "field 'iv_type_two'", ImageView.class);
    target.ll_send_adress = Utils.findRequiredViewAsType(source, R.id.ll_send_adress, "field 'll_send_adress'", RelativeLayout.class);
    target.ll_bwb = Utils.findRequiredViewAsType(source, R.id.ll_bwb, "field 'll_bwb'", LinearLayout.class);
    // The GridView is only assigned here. Its adapter and item clicks are not set up in this
    // class.
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", GridView.class);
    target.tv_fillin_goodname = Utils.findRequiredViewAsType(source, R.id.tv_fillin_goodname, "field 'tv_fillin_goodname'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.ll_bwb_time = Utils.findRequiredViewAsType(source, R.id.ll_bwb_time, "field 'll_bwb_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bwb_time, "field 'tv_bwb_time' and method 'onViewClicked'");
    target.tv_bwb_time = Utils.castView(view, R.id.tv_bwb_time, "field 'tv_bwb_time'", TextView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_bwb_content = Utils.findRequiredViewAsType(source, R.id.et_bwb_content, "field 'et_bwb_content'", EditText.class);
    target.et_bwb_small_money = Utils.findRequiredViewAsType(source, R.id.et_bwb_small_money, "field 'et_bwb_small_money'", EditText.class);
    target.bwb_content_num = Utils.findRequiredViewAsType(source, R.id.bwb_content_num, "field 'bwb_content_num'", TextView.class);
    target.fillin_end_phone = Utils.findRequiredViewAsType(source, R.id.fillin_end_phone, "field 'fillin_end_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jgb, "field 'tv_jgb' and method 'onViewClicked'");
    target.tv_jgb = Utils.castView(view, R.id.tv_jgb, "field 'tv_jgb'", TextView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have a click handler but no activity field. The view7f... fields are the
    // only references kept to them, and unbind uses those to detach their listeners.
    view = Utils.findRequiredView(source, R.id.fillin_back, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup and the listener are the same as for the other clickable views, so whatever this
    // view contains, taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.fillin_ll, "method 'onViewClicked'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_receivechickphone, "method 'onViewClicked'");
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the thread that owns the views, once per binding. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PTFillInActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeated call fail fast at the check
    // above, instead of nulling fields a second time.
    this.target = null;

    // Every field assigned in the constructor is reset here. After unbind, activity code that
    // reads these fields gets null, so callbacks that can run after teardown must check for it.
    target.fillinToptip = null;
    target.fillinCanpindan = null;
    target.fillinnameLl = null;
    target.fillinGoodname = null;
    target.fillinGoodfromll = null;
    target.fillinGoodfrom = null;
    target.fillinGoodfromchoose = null;
    target.fillinPdcontentll = null;
    target.fillinPdcontent = null;
    target.fillinReceivephone = null;
    target.fillinGoodto = null;
    target.fillinGoodtochoose = null;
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
    target.fillinDj = null;
    target.fillinPsf = null;
    target.fillinZj = null;
    target.fillinXiadan = null;
    target.iv_type_one = null;
    target.iv_type_two = null;
    target.ll_send_adress = null;
    target.ll_bwb = null;
    target.gv_type = null;
    target.tv_fillin_goodname = null;
    target.tv_remarks = null;
    target.ll_bwb_time = null;
    target.tv_bwb_time = null;
    target.et_bwb_content = null;
    target.et_bwb_small_money = null;
    target.bwb_content_num = null;
    target.fillin_end_phone = null;
    target.tv_jgb = null;

    // Each anonymous listener captures target. Removing it means the view no longer points back to
    // the activity, and nulling the stored field releases this object's hold on the view. Adding a
    // clickable binding means adding a matching pair of lines here.
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    // Last of the twelve stored views. Once this runs, this object keeps no reference to the
    // activity or to any of its views.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
