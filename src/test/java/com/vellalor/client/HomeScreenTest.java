/*
 * Robolectric tests that drive the home screen MainGuoJingActivity against the server supplied by
 * ServerTestBase: launch and tab bar, tab switching, login-gated drawer items, location fixes
 * feeding the nearby-knight lookup, the update check and download, pushed announcements, and
 * prompts for missing network or GPS. Activities built by ctl are recorded and torn down after
 * each test. login writes the preferences the app reads as a signed-in user, and the click helper
 * drains the main looper before reading the next started Intent, so tests see work the click
 * posted.
 */
package com.vellalor.client;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.*;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.vellalor.client.activity.*;
import com.vellalor.client.fragment.PaotuiFragment;
import com.vellalor.client.presenter.MyApplication;
import com.vellalor.client.service.DownloadService;
import com.vellalor.client.tools.*;
import com.vellalor.client.view.NumberProgressBar;
import com.wilddog.client.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTestBase {
    /**
     * The selected tab's text colour; only expects every other tab in the dark grey.
     */
    static final int HL = Color.parseColor("#36b3a2");
    /**
     * Tab ids in bar order; the launch test checks the bar's children against this order.
     */
    static final int[] TABS = {R.id.guojing_qibing, R.id.guojing_daijia, R.id.guojing_suyun, R.id.guojing_zhuanche,
            R.id.guojing_yayun, R.id.guojing_jiuyuan, R.id.guojing_binguan};
    final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroy() {
        for (ActivityController<?> c : started) {
            // Runs pause, stop and destroy on every activity a test created, so none stay alive
            // into the next test.
            c.pause().stop().destroy();
        }
    }

    ActivityController<MainGuoJingActivity> ctl() {
        // setup drives the activity through create, start, postCreate, resume and visible before
        // it is returned.
        ActivityController<MainGuoJingActivity> c = Robolectric.buildActivity(MainGuoJingActivity.class).setup();
        started.add(c);
        return c;
    }

    static void login() {
        for (String kv : new String[]{"customer_id=1001", "account=13800000001", "password=123456"}) {
            // Each pair is split at "=" into key and value; after this the app treats the user as
            // signed in.
            FutileUtils.saveValue(RuntimeEnvironment.getApplication(), kv.split("=")[0], kv.split("=")[1]);
        }
    }

    static String pref(String k) {
        return FutileUtils.getValue(RuntimeEnvironment.getApplication(), k);
    }

    static Intent go(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs work the click posted; the result is null when nothing was
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static void is(Class<?> c, Intent i) {
        // Compares only the target class name; an Intent without a component throws
        // NullPointerException here.
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // "" when no alert exists or the latest is dismissed, so waits can poll until a message
        // appears.
        return d == null || !d.isShowing() ? "" : "" + shadowOf(d).getMessage();
    }

    static String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    static void only(Activity a, int tab) {
        for (int t : TABS) {
            // Exactly one tab may carry the highlight colour; all others must be the unselected
            // grey.
            assertEquals(t == tab ? HL : Color.parseColor("#3b3b3b"), ((TextView) a.findViewById(t)).getCurrentTextColor());
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            // Arguments alternate key and value; an odd count throws
            // ArrayIndexOutOfBoundsException.
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void hostLaunchShowsSevenTabsAndPaotui() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent must point at the home activity, and the running Application must be
        // the one MyApplication.getInstance returns.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        is(MainGuoJingActivity.class, launch);
        assertSame(app, MyApplication.getInstance());
        MainGuoJingActivity a = start(MainGuoJingActivity.class, launch);
        ViewGroup bar = a.findViewById(R.id.main_bar);
        assertEquals(7, bar.getChildCount());
        for (int i = 0; i < 7; i++) {
            View t = ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            assertEquals(TABS[i], t.getId());
            // Titles are four characters each, so tab i takes characters 4i to 4i+4 of the joined
            // string: tab 2 takes 8 to 12.
            assertEquals("国警骑兵国警代驾国警速运国警专车国警押运国警救援国警宾馆".substring(4 * i, 4 * i + 4), text(t));
        }
        // At launch the first tab is highlighted and PaotuiFragment is visible in the main frame.
        only(a, R.id.guojing_qibing);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
        assertTrue(f instanceof PaotuiFragment && f.isVisible());
    }

    @Test
    public void tabsMoveHighlightOrOpenQiDai() {
        MainGuoJingActivity a = ctl().get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
        for (int t : new int[]{R.id.guojing_daijia, R.id.guojing_zhuanche, R.id.guojing_suyun}) {
            // These three tabs start nothing, take the highlight and hide the fragment.
            assertNull(go(a, t));
            only(a, t);
            assertTrue(f.isHidden());
        }
        for (int t : new int[]{R.id.guojing_binguan, R.id.guojing_jiuyuan, R.id.guojing_yayun}) {
            // These three open QiDaiActivity with the tab's own text as title and still take the
            // highlight.
            Intent i = go(a, t);
            is(QiDaiActivity.class, i);
            assertEquals(text(a.findViewById(t)), i.getStringExtra("title"));
            only(a, t);
        }
    }

    @Test
    public void personalAndDrawerItemsNeedLogin() throws Exception {
        ActivityController<MainGuoJingActivity> c = ctl();
        MainGuoJingActivity a = c.get();
        // Signed out, both the personal button and the drawer account item open LoginActivity.
        is(LoginActivity.class, go(a, R.id.btn_to_personal));
        is(LoginActivity.class, go(a, R.id.myown_account));
        login();
        // After signing in, a pause and resume makes the personal button start nothing.
        c.pause().resume();
        assertNull(go(a, R.id.btn_to_personal));
        // The first back press shows no toast; only the second warns, and the activity keeps
        // running.
        a.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("myacc", go(a, R.id.myown_account).getStringExtra("flag"));
        is(CouponsActivity.class, go(a, R.id.myown_coupon));
        is(HistoryOrdActivity.class, go(a, R.id.myown_myorder));
        // Before any fix, the messages icon and price list only toast that location is under way.
        for (int t : new int[]{R.id.message_ico, R.id.myown_pricelist}) {
            ShadowToast.reset();
            assertNull(go(a, t));
            assertEquals("正在定位", ShadowToast.getTextOfLatestToast());
        }
        deliverFix(41.88, 123.95, "抚顺市");
        // Once a fix with a city arrives, the messages screen receives that city and the price
        // list opens.
        assertEquals("抚顺市", go(a, R.id.message_ico).getStringExtra("city"));
        is(PriceListSubActivity.class, go(a, R.id.myown_pricelist));
    }

    @Test
    public void fixReachesHomeAndPaotuiFindsNearKnights() throws Exception {
        // Cleared so the wait below shows the value was set again during this test.
        Constants.DJ_kefuphone = "";
        SyncReference k = WilddogSync.getInstance().getReference(WilddogController.Knight_Online);
        // hk1 and hk2 get pairs close to the fix given below and hk3 a distant one, so two knights
        // count as near.
        k.updateChildren(map("hk1", map("l", Arrays.asList(41.881, 123.951)), "hk2",
                map("l", Arrays.asList(41.89, 123.96)), "hk3", map("l", Arrays.asList(42.5, 124.6))));
        MainGuoJingActivity a = ctl().get();
        deliverFix(41.88, 123.95, "抚顺市");
        // Waits until the fix has shown the banner button and message count and
        // Constants.DJ_kefuphone holds the expected value.
        waitFor(() -> a.findViewById(R.id.btn_to_banner).getVisibility() == VISIBLE
                && a.findViewById(R.id.myown_messagenum).getVisibility() == VISIBLE
                && "02400000000".equals(Constants.DJ_kefuphone));
        assertEquals("hk1", a.paotuigetdriver("1", "0", "").getId());
        // The nearest knight comes back first; passing hk1 as the last argument yields hk2
        // instead.
        assertEquals("hk2", a.paotuigetdriver("1", "0", "hk1").getId());
        assertEquals("附近配送员:2位", text(a.findViewById(R.id.paotui_knightnum)));
        // The fix is kept unchanged as both the start point and the geolocation's city.
        LatLonPoint p = a.getStartlocation();
        assertEquals(41.88, p.getLatitude(), 0);
        assertEquals(123.95, p.getLongitude(), 0);
        assertEquals("抚顺市", a.getGeolocation().getCity());
    }

    @Test
    public void stoppedLocationIsReleasedAndRestartedWhenAsked() throws Exception {
        MainGuoJingActivity a = ctl().get();
        MyApplication.getInstance().stoploc();
        // After stoploc no service connection remains bound; asking for the geolocation then
        // starts location again.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        a.getGeolocation();
        waitFor(() -> MyApplication.getInstance().LocisStarted());
    }

    @Test
    public void loggedInResumeFillsDrawerAndChecksUpdate() throws Exception {
        login();
        ActivityController<MainGuoJingActivity> c = ctl();
        MainGuoJingActivity a = c.get();
        waitFor(() -> !pref("json").isEmpty());
        // The first signed-in resume stored json; hiding the row, zeroing the radius and removing
        // json means the next resume must restore all three, and the update prompt must appear.
        a.findViewById(R.id.myown_spread).setVisibility(View.GONE);
        Constants.search_radius = 0;
        FutileUtils.romveValue(a, "json");
        c.pause().resume();
        waitFor(() -> !pref("json").isEmpty() && alert().equals("发现新版本!"));
        assertEquals(VISIBLE, a.findViewById(R.id.myown_spread).getVisibility());
        assertEquals("13800000001", text(a.findViewById(R.id.myown_phone)));
        assertEquals(5, Constants.search_radius);
    }

    @Test
    public void slidesOpenBannerWhoseSlidesRedirect() throws Exception {
        MainGuoJingActivity a = ctl().get();
        deliverFix(41.88, 123.95, "抚顺市");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.banner) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ViewGroup banner = d.findViewById(R.id.banner);
        banner.getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        is(WebViewActivity.class, i);
        assertEquals(server.url() + "getAgreement", i.getStringExtra("url"));
        banner.getChildAt(1).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        d.dismiss();
        go(a, R.id.btn_to_banner);
        assertTrue(d.isShowing());
    }

    // 去下载! on the update prompt, the service bound (the host's part) to the server's file of that name
    Intent download(String file) throws Exception {
        // Signs in and opens the home screen so the update prompt shows, then registers a created
        // DownloadService as the bind target for an equal Intent, so the click reaches a real
        // service instance.
        login();
        ctl();
        waitFor(() -> alert().equals("发现新版本!"));
        Application app = RuntimeEnvironment.getApplication();
        Intent in = new Intent(app, DownloadService.class).putExtra("title", "酷跑正在更新")
                .putExtra("download_url", server.url() + "files/" + file).putExtra("app_name", "client_fskupao_v108");
        DownloadService s = Robolectric.buildService(DownloadService.class, in).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(in, new ComponentName(app, DownloadService.class), s.onBind(in));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return in;
    }

    @Test
    public void updateDownloadsAndNextCheckRemovesOldFile() throws Exception {
        Intent in = download("client_v108.apk");
        Application app = RuntimeEnvironment.getApplication();
        Intent b = null;
        for (Intent x : shadowOf(app).getAllStartedServices()) {
            // filterEquals ignores extras, so the extras are compared separately as strings to
            // check the same title, URL and name were sent.
            b = x.filterEquals(in) ? x : b;
        }
        assertEquals(in.getExtras().toString(), b.getExtras().toString());
        Dialog d = ShadowDialog.getLatestDialog();
        // The progress dialog closes when the download ends; the saved path must then be a file
        // and the bar must read 100.
        waitFor(() -> !d.isShowing());
        File f = new File(pref(Constants.SP_DOWNLOAD_PATH));
        assertTrue(f.isFile());
        assertEquals(100, ((NumberProgressBar) d.findViewById(R.id.number_bar)).getProgress());
        // Resuming again reruns the update check, which deletes the file the finished download
        // left.
        started.get(0).pause().resume();
        waitFor(() -> !f.exists());
    }

    @Test
    public void failedDownloadClosesProgressDialog() throws Exception {
        // The server answers 404 for this name: the error toast appears and the progress dialog is
        // closed.
        download("client_v109.apk");
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> "下载失败:404".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
    }

    @Test
    public void announcementsNotifyUnlessReadUntilLogout() throws Exception {
        login();
        ActivityController<MainGuoJingActivity> c = ctl();
        MainGuoJingActivity a = c.get();
        waitFor(() -> !pref("json").isEmpty());
        SyncReference n = WilddogSync.getInstance().getReference(WilddogController.QueryNotifi);
        ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
        // Id 92 still notifies although ",192," holds those digits, while 93 is suppressed, so
        // read ids match whole comma-delimited entries.
        FutileUtils.saveValue(a, "readmessageId", ",192,93,");
        n.updateChildren(map("id", "92", "title", "t", "content", "c"));
        // The notification id equals the announcement id.
        assertNotNull(nm.getNotification(92));
        n.updateChildren(map("id", "93"));
        assertNull(nm.getNotification(93));
        // Signing out clears all four preferences and stops notifications, as id 94 shows.
        ActivityJumpControl.getActivity(MainGuoJingActivity.class).exituser();
        for (String k : new String[]{"customer_id", "password", "account", "json"}) {
            assertEquals("", pref(k));
        }
        n.updateChildren(map("id", "94"));
        assertNull(nm.getNotification(94));
    }

    @Test
    public void noNetworkOrGpsPromptsOnResumeAndBackWarns() {
        ActivityController<MainGuoJingActivity> c = ctl();
        MainGuoJingActivity a = c.get();
        assertEquals("", alert());
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network the next resume shows the no-connection alert; restoring it and
        // disabling GPS gives the GPS alert instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        c.pause().resume();
        assertEquals("您没有开启网络连接", alert());
        shadowOf(cm).setActiveNetworkInfo(ni);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        c.pause().resume();
        assertTrue(alert().startsWith("您的GPS没有开启"));
        // Back press warns with a toast instead of finishing the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
