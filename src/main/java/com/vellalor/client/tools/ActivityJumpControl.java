/*
 * Keeps a static list of live pages, which BaseActivity fills and empties, and lets code find a
 * page by exact class or finish all of them. Each instance wraps one calling activity and starts
 * target screens from it, passing parameters as intent extras; several targets are web pages
 * opened through WebViewActivity with addresses built from URLManager.
 */
package com.vellalor.client.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vellalor.client.activity.AbuotUsActivity;
import com.vellalor.client.activity.CouponsActivity;
import com.vellalor.client.activity.HistoryOrdActivity;
import com.vellalor.client.activity.LoginActivity;
import com.vellalor.client.activity.MyCompreActivity;
import com.vellalor.client.activity.MyInvoiceActivity;
import com.vellalor.client.activity.MyInvoiceDetActivity;
import com.vellalor.client.activity.MyInvoiceHistActivity;
import com.vellalor.client.activity.PTFillinCityOrdActivity;
import com.vellalor.client.activity.PayOrdActivity;
import com.vellalor.client.activity.PriceListSubActivity;
import com.vellalor.client.activity.SysMessActivity;
import com.vellalor.client.activity.WebViewActivity;
import com.vellalor.client.ui.ptdownorder.view.PTFillInActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的页面，并负责页面跳转（参数作为 extra 传入）。
 */
public class ActivityJumpControl {

    /**
     * Ordered by registration and changed only through the static methods; a page is removed in
     * its onDestroy, so finishing pages stay listed until then.
     */
    private static List<Activity> activities = new ArrayList<>();

    private Activity activity;

    private ActivityJumpControl(Activity activity) {
        this.activity = activity;
    }

    public static ActivityJumpControl getInstance(Activity activity) {
        // Creates a new wrapper on every call; instances share nothing but the static list.
        return new ActivityJumpControl(activity);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭并移除全部页面
     */
    public static void removeAllActivity() {
        // Loops over a copy, so the loop is unaffected if the list changes while pages are being
        // finished; clear then empties it at once, and the later removeActivity calls from
        // onDestroy find nothing left to remove.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static boolean isActivityExist(Class<?> cls) {
        return findActivity(cls) != null;
    }

    public static <T extends Activity> T getActivity(Class<T> cls) {
        // Class.cast passes null through, so a missing page gives null rather than an exception.
        return cls.cast(findActivity(cls));
    }

    private static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match: a subclass instance does not count, and among duplicates the
            // earliest registered page is returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    private void start(Intent intent) {
        activity.startActivity(intent);
    }

    private Intent intent(Class<?> cls) {
        return new Intent(activity, cls);
    }

    public void gotoLoginActivity() {
        start(intent(LoginActivity.class));
    }

    public void gotoWebViewActivity(String title, String url) {
        start(intent(WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    public void gotoSysMessActivity(String city) {
        start(intent(SysMessActivity.class).putExtra("city", city));
    }

    public void gotoPriceListActivityNew(int type) {
        start(intent(PriceListSubActivity.class).putExtra("type", type));
    }

    public void gotoPriceListActivity(String type) {
        // Example: type "2" opens the price-table address with ?type=2 appended, titled 价格表.
        gotoWebViewActivity("价格表", URLManager.getPriceTable() + "?type=" + type);
    }

    public void AgreementActivity() {
        gotoWebViewActivity("用户协议", URLManager.getAgreement());
    }

    public void gotoSpreadActivity() {
        // The c_id parameter is the customer id read from the stored values, so the invite page is
        // tied to the logged-in user.
        gotoWebViewActivity("邀请好友", URLManager.getInvite() + "?c_id=" + FutileUtils.getValue(activity, Constants.customer_id));
    }

    /**
     * flag: "myacc" 我的账户, "callcenter" 客服中心, "set" 设置
     */
    public void gotoMyCompreActivity(String flag) {
        start(intent(MyCompreActivity.class).putExtra("flag", flag));
    }

    public void gotoCouponsActivity(String type, int num) {
        start(intent(CouponsActivity.class).putExtra("type", type).putExtra("num", num));
    }

    /**
     * 选优惠券: a tap on one hands it back to onActivityResult as "coupon", its JSON
     */
    public void gotoCouponsActivityForResult(String type, int num, int requestCode) {
        // The result reaches the calling activity's onActivityResult under this requestCode.
        activity.startActivityForResult(intent(CouponsActivity.class).putExtra("type", type).putExtra("num", num), requestCode);
    }

    public void gotoHistoryOrdSubActivity() {
        // Same as gotoHistoryOrdActivity with type "all".
        gotoHistoryOrdActivity("all");
    }

    public void gotoHistoryOrdActivity(String type) {
        start(intent(HistoryOrdActivity.class).putExtra("type", type));
    }

    public void gotoMyInvoiceActivity() {
        start(intent(MyInvoiceActivity.class));
    }

    public void gotoMyInvoiceHistActivity() {
        start(intent(MyInvoiceHistActivity.class));
    }

    public void gotoMyInvoiceDetActivity(String histdeta) {
        start(intent(MyInvoiceDetActivity.class).putExtra("histdeta", histdeta));
    }

    public void gotoAbuotUsActivity() {
        start(intent(AbuotUsActivity.class));
    }

    public void gotoPTFillInActivity2() {
        start(intent(PTFillInActivity2.class));
    }

    /**
     * line: 一条城际线路的 JSON
     */
    public void gotoPTFillinCityOrdActivity(String line) {
        start(intent(PTFillinCityOrdActivity.class).putExtra("line", line));
    }

    /**
     * order: 一个订单的 JSON
     */
    public void gotoPayOrdActivity(String order) {
        start(intent(PayOrdActivity.class).putExtra("order", order));
    }

    public void gotoDial(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
