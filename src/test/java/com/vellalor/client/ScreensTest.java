/*
 * Checks the smaller screens against the server. These are login with its checks and failure
 * toasts, announcements with paging, refresh and read tracking, the about, price, account, coupon
 * and order history pages, and the jumps to web pages. loggedIn writes the values a signed-in
 * customer has, and sp reads them back from the same FutileUtils store. Helpers click and idle the
 * main looper, and check the next started intent's target before starting it.
 */
package com.vellalor.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.*;
import com.alibaba.fastjson.JSON;
import com.vellalor.client.activity.*;
import com.vellalor.client.tools.*;
import com.vellalor.client.view.RefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import java.util.*;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTestBase {

    private static String sp(String k) {
        return FutileUtils.getValue(getApplication(), k);
    }

    private static void loggedIn() {
        // Key and value pairs. The json holds only an invoice limit, which myCompre shows as 200.
        String[] v = {"customer_id", "1001", "account", "13800000001", "password", "123456",
                "json", "{\"invoice_total\":\"200\"}"};
        for (int i = 0; i < v.length; i += 2) {
            FutileUtils.saveValue(getApplication(), v[i], v[i + 1]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText() + "";
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        return start(c, started(from, c));
    }

    private static String url(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview_web)).getLastLoadedUrl();
    }

    private static List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so the result is what the list shows, not the adapter's
        // full count.
        for (int i = 0; i < lv.getChildCount(); i++) {
            out.add(((TextView) lv.getChildAt(i).findViewById(id)).getText() + "");
        }
        return out;
    }

    private static void tryLogin(Activity a, String p, String w) {
        ((EditText) a.findViewById(R.id.login_phone)).setText(p);
        ((EditText) a.findViewById(R.id.login_password)).setText(w);
        click(a, R.id.login_ok);
    }

    private static void scrollToEnd(Activity a) {
        // Calls the list's private scroll listener with state 0 directly, which makes the screen
        // try to load more without any real scrolling.
        ListView lv = a.findViewById(R.id.a_list);
        ((AbsListView.OnScrollListener) getField(lv, "mOnScrollListener")).onScrollStateChanged(lv, 0); // idle
    }

    @Test
    public void login() throws Exception {
        LoginActivity a = start(LoginActivity.class, new Intent());
        // Empty phone, a 7-digit phone and an empty password are each refused with a toast that is
        // read right after the click.
        String[][] bad = {{"", "123456", "请输入手机号!"}, {"1380000", "123456", "请输入正确的手机号!"},
                {"13800000001", "", "请输入密码!"}};
        for (String[] b : bad) {
            tryLogin(a, b[0], b[1]);
            assertEquals(b[2], getTextOfLatestToast());
        }
        tryLogin(a, "13800000001", "654321");
        waitFor(() -> "密码错误".equals(getTextOfLatestToast()));
        tryLogin(a, "13900000009", "123456");
        waitFor(() -> "用户不存在".equals(getTextOfLatestToast()));
        // Failed logins save no customer id and keep the screen open.
        assertEquals("", sp("customer_id"));
        assertFalse(a.isFinishing());
        tryLogin(a, "13800000001", "123456");
        waitFor(a::isFinishing);
        // A good login saves id, account, password and the server's profile JSON, then finishes.
        assertEquals(asList("1001", "13800000001", "123456", "200"), asList(sp("customer_id"), sp("account"),
                sp("password"), JSON.parseObject(sp("json")).getString("invoice_total")));
    }

    @Test
    public void announcements() throws Exception {
        loggedIn();
        Activity a = start(SysMessActivity.class, new Intent());
        ListView lv = a.findViewById(R.id.a_list);
        int t = R.id.historyord_dj_pingjia;
        // The first page holds three announcements, and showing them records their ids in
        // readmessageId as a comma-wrapped list.
        waitFor(() -> rows(lv, t).equals(asList("平台上线", "优惠活动", "服务时间")));
        assertEquals(",1,2,3,", sp("readmessageId"));
        scrollToEnd(a);
        waitFor(() -> rows(lv, t).size() == 5);
        assertEquals("[价格调整, 安全提示]", rows(lv, t).subList(3, 5) + "");
        assertEquals(",1,2,3,4,5,", sp("readmessageId"));
        RefreshLayout r = a.findViewById(R.id.a_refresh);
        // Refresh runs through the layout's private listener with refreshing already set. It
        // counts as done once the flag clears and the list is back to the first three, while read
        // ids are kept.
        r.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) getField(r, "mListener")).onRefresh();
        waitFor(() -> !r.isRefreshing() && rows(lv, t).size() == 3);
        assertEquals(",1,2,3,4,5,", sp("readmessageId"));
    }

    @Test
    public void aboutUs() {
        Activity a = start(AbuotUsActivity.class, new Intent());
        assertEquals("@2018-04迅达帮手", text(a, R.id.gywm_aboutapp));
        assertTrue(text(a, R.id.gywm_content).contains("迅达帮手为您提供"));
        click(a, R.id.gywm_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void priceList() {
        Activity a = start(PriceListSubActivity.class, new Intent());
        // Only the errand price row is shown.
        assertFalse(a.findViewById(R.id.wdprice_djjgbll).isShown() || a.findViewById(R.id.wdprice_zcjgbll).isShown());
        click(a, R.id.wdprice_ptjgbll);
        assertTrue(url(next(a, WebViewActivity.class)).endsWith("getPriceTable?type=pt"));
    }

    @Test
    public void myCompre() throws Exception {
        loggedIn();
        Intent i = new Intent();
        MyCompreActivity m = start(MyCompreActivity.class, i.putExtra("flag", "myacc"));
        assertEquals("手机号:13800000001", text(m, R.id.mycompre_phone));
        assertEquals("可开票额度:200元", text(m, R.id.mycompre_invoice));
        click(m, R.id.mycompre_toinvoice);
        started(m, MyInvoiceActivity.class);
        // The service phone is a static field, so it is restored in finally for later tests.
        String k = Constants.DJ_kefuphone;
        Constants.DJ_kefuphone = "18600000000";
        try {
            m = start(MyCompreActivity.class, i.putExtra("flag", "callcenter"));
            assertEquals("客服电话:18600000000", text(m, R.id.mycompre_kefuphone));
            click(m, R.id.mycompre_dial);
            Intent dial = shadowOf(m).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL + " tel:18600000000", dial.getAction() + " " + dial.getDataString());
        } finally {
            Constants.DJ_kefuphone = k;
        }
        start(MainGuoJingActivity.class, new Intent());
        settle();
        m = start(MyCompreActivity.class, i.putExtra("flag", "set"));
        click(m, R.id.mycompre_aboutus);
        next(m, AbuotUsActivity.class);
        click(m, R.id.mycompre_exit);
        // Exit clears all four saved values, so they join to an empty string.
        assertEquals("", sp("customer_id") + sp("account") + sp("password") + sp("json"));
        assertTrue(m.isFinishing());
    }

    @Test
    public void couponsOrdersPages() throws Exception {
        loggedIn();
        Activity q = start(QiDaiActivity.class, new Intent().putExtra("title", "国警宾馆"));
        assertEquals("国警宾馆", text(q, R.id.qidai_title));
        ActivityJumpControl j = ActivityJumpControl.getInstance(q);
        j.gotoCouponsActivity("all", 5);
        Activity cp = next(q, CouponsActivity.class);
        ListView c = cp.findViewById(R.id.coupons_list);
        waitFor(() -> rows(c, R.id.coupons_name).equals(asList("跑腿5元券  5元", "跑腿10元券  10元", "通用3元券  3元")));
        // Tapping a coupon from this entry does not close the screen.
        shadowOf(c).performItemClick(0);
        assertFalse(cp.isFinishing());
        for (String type : new String[]{"all", "pt"}) {
            j.gotoHistoryOrdActivity(type);
            Activity h = next(q, HistoryOrdActivity.class);
            // Type pt gives the errand title and all gives the history title. Both list one unpaid
            // order whose click opens pay with order 2001.
            assertEquals("pt".equals(type) ? "跑腿订单" : "历史订单", text(h, R.id.historyord_title));
            ListView hl = h.findViewById(R.id.historyord_list);
            waitFor(() -> rows(hl, R.id.historyord_status).equals(asList("待支付")));
            hl.performItemClick(hl.getChildAt(0), 0, 0);
            Intent pay = started(h, PayOrdActivity.class);
            assertEquals("2001", JSON.parseObject(pay.getStringExtra("order")).get("order_id"));
        }
        j.AgreementActivity();
        assertTrue(url(next(q, WebViewActivity.class)).endsWith("getAgreement"));
        j.gotoSpreadActivity();
        // The invite url carries the saved customer id.
        assertTrue(url(next(q, WebViewActivity.class)).endsWith("getInvite?c_id=1001"));
    }

    @Test
    public void loadMoreRules() throws Exception {
        loggedIn();
        Activity a = start(SysMessActivity.class, new Intent());
        ListView lv = a.findViewById(R.id.a_list);
        RefreshLayout r = a.findViewById(R.id.a_refresh);
        waitFor(() -> lv.getChildCount() == 3);
        // While refreshing, reaching the end loads nothing. After that, one load adds two rows and
        // another only toasts that no more exist.
        r.setRefreshing(true);
        scrollToEnd(a);
        settle();
        assertEquals(3, lv.getChildCount());
        r.setRefreshing(false);
        scrollToEnd(a);
        waitFor(() -> lv.getChildCount() == 5);
        scrollToEnd(a);
        waitFor(() -> "没有更多公告了".equals(getTextOfLatestToast()));
        assertEquals(5, lv.getChildCount());
    }

    @Test
    public void loginServerDown() throws Exception {
        // Points the server at loopback port 1, so login fails with the network error text, the
        // latest dialog is closed, nothing is saved and the screen stays open.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        LoginActivity a = start(LoginActivity.class, new Intent());
        tryLogin(a, "13800000001", "123456");
        waitFor(() -> a.getString(R.string.httperr).equals(getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", sp("customer_id"));
        assertFalse(a.isFinishing());
    }
}
