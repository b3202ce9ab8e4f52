/*
 * Checks the order screens end to end. It covers placing errand and city-line orders, the pay
 * screen's balance and coupon paths, and each screen setting its view fields and clearing them on
 * destroy. Before each test, a customer id, account and balance of 50 are saved. Tests that need a
 * nearby knight start the main screen, put knight K online and deliver a fix. After ordering,
 * newest reads the first order of a type from the server's history so its fields can be compared
 * as one joined string.
 */
package com.vellalor.client;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.*;
import com.vellalor.client.activity.*;
import com.vellalor.client.tools.*;
import com.vellalor.client.ui.ptdownorder.view.PTFillInActivity2;
import com.wilddog.client.WilddogSync;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;

import static android.os.Looper.getMainLooper;
import static com.vellalor.client.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends ServerTestBase {
    /**
     * Knight id put in the online list and expected back as the errand order's knight_id.
     */
    private static final String K = "k_orderscreens";

    @Before
    public void login() {
        Application c = RuntimeEnvironment.getApplication();
        FutileUtils.saveValue(c, "customer_id", "1001");
        FutileUtils.saveValue(c, "account", "13800000001");
        // The pay screen shows this balance of 50 and takes payments from it.
        FutileUtils.saveValue(c, "json", "{\"balance\":\"50\"}");
    }

    private static com.wilddog.client.SyncReference knights() {
        return WilddogSync.getInstance().getReference(WilddogController.Knight_Online);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity a, int[] ids, String... s) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(s[i]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Checks that a just started cls, then starts it from that same intent so its extras carry
     * over.
     */
    private static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private static Activity main() throws Exception {
        Activity m = start(MainGuoJingActivity.class, new Intent());
        // The knight sits 0.001 degrees from the fix delivered next.
        knights().child(K).updateChildren(Collections.<String, Object>singletonMap("l", Arrays.asList(41.881, 123.951)));
        deliverFix(41.88, 123.95, "抚顺市");
        return m;
    }

    private static void order(Activity a) throws Exception {
        click(a, fillin_xiadan);
        // A placed order finishes the form, and only then is the toast read.
        waitFor(a::isFinishing);
        assertEquals("下单成功", toast());
    }

    // the newest order of the type on the server: its fields joined by "|", or all of it
    private String newest(String type, String keys) throws Exception {
        JSONObject o = JSON.parseObject(post("getHistoryOrders", "c_id", "1001", "type", type)).getJSONArray("orders").getJSONObject(0);
        StringBuilder b = new StringBuilder();
        for (String k : keys.split(",")) {
            b.append(o.getString(k)).append('|');
        }
        // With empty keys, the whole order JSON is returned for use as an extra. Otherwise every
        // field, the last included, is followed by a pipe.
        return keys.isEmpty() ? o.toJSONString() : b.toString();
    }

    @Test
    public void screensBindAndBackCloses() throws Exception {
        Intent in = new Intent().putExtra("order", newest("pt", "")).putExtra("line", "{\"line_id\":\"1\"}");
        Class<?>[] screens = {PTFillInActivity.class, PTFillInActivity2.class, PTFillinCityOrdActivity.class,
                PTCityLineActivity.class, PayOrdActivity.class};
        int[] backs = {fillin_back, fillin_back, fillincityord_back, carline_back, payord_back};
        for (int n = 0; n < 5; n++) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screens[n].asSubclass(Activity.class), in).setup();
            Activity a = c.get();
            settle();
            List<Field> views = new ArrayList<>();
            // Every View field declared on the screen must be set after setup. The fields are kept
            // to check again after destroy.
            for (Field f : screens[n].getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    assertNotNull(f.getName(), f.get(a));
                    views.add(f);
                }
            }
            click(a, backs[n]);
            assertTrue(a.isFinishing());
            // After the full pause, stop and destroy sequence, each of those fields must be null.
            c.pause().stop().destroy();
            for (Field f : views) {
                assertNull(f.getName(), f.get(a));
            }
        }
    }

    @Test
    public void fragmentOrderButtonOrders() throws Exception {
        Activity m = main();
        click(m, paotui_xiadan);
        Activity a = next(m, PTFillInActivity2.class);
        click(a, fillin_xiadan);
        // With nothing filled in, ordering stops at the goods name check.
        assertEquals("请输入物品名称!", toast());
        click(a, fillin_canpindan);
        click(a, fillin_unknowjiage);
        click(a, tv_jgb);
        // The price table link starts a screen whose url extra ends with the errand table path.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("getPriceTable?type=pt"));
        click(a, fillin_receivechickphone);
        Uri u = Uri.parse("content://com.android.contacts/data/7");
        // The pick intent is answered with a contact URI whose cursor gives a number with a dash
        // and a space. The order stores it as 13800000009.
        shadowOf(a.getContentResolver()).setCursor(u, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public String getString(int i) { return "138-0000 0009"; }
            public void close() { }
        });
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(u));
        click(a, tv_bwb_time);
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the picker to 9 and 5 and confirming gives time 09:05 on the order.
        t.updateTime(9, 5);
        t.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        type(a, new int[]{fillin_goodname, fillin_goodto, fillin_weight, fillin_jiage}, "钥匙", "顺城区8号", "2", "15");
        order(a);
        assertEquals("钥匙|13800000009|13800000001|辽宁省抚顺市新华大街1号|顺城区8号|09:05|1||" + K + "|", newest("pt",
                "goods_name,receive_phone,send_phone,start_address,end_address,time,is_share,price,knight_id"));
    }

    @Test
    public void ownFormOrders() throws Exception {
        main();
        Activity a = start(PTFillInActivity.class, new Intent());
        type(a, new int[]{fillin_goodname, fillin_sendname, fillin_sendphone, fillin_receivename, fillin_receivephone,
                fillin_goodto, fillin_mph, fillin_weight, fillin_jiage}, "文件", "李", "13800000002", "王", "13800000003",
                "顺城区8号", "3室", "1", "12");
        order(a);
        // The end address joins the address and room fields, and is_share is 0.
        assertEquals("李|13800000002|王|13800000003|顺城区8号3室|12|0|",
                newest("pt", "send_name,send_phone,receive_name,receive_phone,end_address,price,is_share"));
    }

    @Test
    public void cityLineOrders() throws Exception {
        main();
        Activity l = start(PTCityLineActivity.class, new Intent());
        ListView list = (ListView) l.findViewById(carline_list);
        // The line list fills after loading, and the heading shows its count of two.
        waitFor(() -> list.getCount() == 2);
        assertEquals("城际专线(2条)", text(l, carline_tv));
        shadowOf(list).performItemClick(1);
        Activity a = next(l, PTFillinCityOrdActivity.class);
        assertEquals("抚顺市-本溪市60", text(a, tv_titel_name) + text(a, fillin_price));
        type(a, new int[]{fillincityord_goodname, fillincityord_receivephone, fillincityord_weight}, "箱子", "13800000004", "5");
        click(a, fillincityord_canpindan);
        order(a);
        assertEquals("2|箱子|13800000004|本溪市|60|1|", newest("city", "line_id,goods_name,receive_phone,end_address,price,is_share"));
    }

    @Test
    public void payByBalanceOnly() throws Exception {
        Activity a = start(PayOrdActivity.class, new Intent().putExtra("order", newest("pt", "")));
        // Order 2001 owes 20 against the saved balance of 50.
        assertEquals("2001|20|50", text(a, payord_orderid) + "|" + text(a, payord_copewith) + "|" + text(a, payord_yue));
        // Reaches the server's private data by reflection to set the first customer's balance to
        // 5, below the 20 owed.
        Field d = server.getClass().getDeclaredField("data");
        d.setAccessible(true);
        JSONObject c = ((JSONObject) d.get(server)).getJSONArray("customers").getJSONObject(0);
        c.put("balance", "5");
        // Balance first, then the two online ways. Each refusal shows a toast and leaves the
        // screen open. The reset lets waitFor see only this click's toast.
        String[] refusals = {"余额不足", "未支付:在线支付不可用", "未支付:在线支付不可用"};
        int[] ways = {payord_payofyue, payord_wx, payord_alipay};
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            click(a, ways[i]);
            click(a, recharge_ok);
            waitFor(() -> toast() != null);
            assertEquals(refusals[i], toast());
            assertFalse(a.isFinishing());
        }
        // With 50 restored, paying 20 finishes the screen, sets the order to status 8 and leaves
        // 30 in the saved JSON.
        c.put("balance", "50");
        click(a, payord_payofyue);
        click(a, recharge_ok);
        waitFor(a::isFinishing);
        assertEquals("支付成功|8|", toast() + "|" + newest("pt", "status"));
        assertEquals("30", JSON.parseObject(FutileUtils.getValue(a, "json")).getString("balance"));
    }

    @Test
    public void payWithChosenCoupon() throws Exception {
        Activity a = start(PayOrdActivity.class, new Intent().putExtra("order", newest("pt", "")));
        click(a, payord_coupponsll);
        // The coupon screen is built from the intent started for a result, with the pay screen as
        // its caller, so its result can be handed back by hand.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        ActivityController<CouponsActivity> c = Robolectric.buildActivity(CouponsActivity.class, r.intent);
        shadowOf(c.get()).setCallingActivity(a.getComponentName());
        ListView list = c.setup().get().findViewById(coupons_list);
        // Waits until three coupon rows are laid out. Row 1 is the 10 errand coupon.
        waitFor(() -> list.getChildCount() == 3);
        shadowOf(list).performItemClick(1);
        assertTrue(c.get().isFinishing());
        shadowOf(a).receiveResult(r.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        // The 10 coupon cuts the 20 owed to 10, so paying leaves 40 of the 50.
        assertEquals("10|10", text(a, payord_couppons) + "|" + text(a, payord_copewith));
        click(a, recharge_ok);
        waitFor(a::isFinishing);
        assertEquals("40", JSON.parseObject(FutileUtils.getValue(a, "json")).getString("balance"));
        // The used coupon no longer appears, and a new payment naming coupon 2 is refused.
        assertFalse(post("getCoupons", "c_id", "1001", "type", "all").contains("跑腿10元券"));
        assertEquals("优惠券不可用", JSON.parseObject(post("payOrder", "c_id", "1001", "order_id", "2001",
                "pay_type", "yue", "coupon_id", "2")).getString("message"));
    }
}
