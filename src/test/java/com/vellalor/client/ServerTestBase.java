package com.vellalor.client;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.vellalor.client.presenter.MyApplication;
import com.vellalor.client.tools.ActivityJumpControl;
import com.wilddog.client.WilddogSync;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.BackEnd;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in back end for each test and points URLManager at it. */
public abstract class ServerTestBase {
    protected BackEnd server;

    @Before
    public void startServer() {
        server = BackEnd.start(0);
        System.setProperty("server.url", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() throws Exception {
        ActivityJumpControl.removeAllActivity();
        server.stop();
        // ButterKnife's click debounce is shared and re-enables on the next frame: a new test starts on one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // each test is a new process for the app: its in-process Wilddog store starts empty
        for (String name : new String[]{"root", "watches"}) {
            Field f = WilddogSync.class.getDeclaredField(name);
            f.setAccessible(true);
            Object held = f.get(WilddogSync.getInstance());
            if (held instanceof Map) {
                ((Map<?, ?>) held).clear();
            } else {
                ((List<?>) held).clear();
            }
        }
    }

    /** The server's reply to a form post, as the app's own requests would get it. */
    protected String post(String path, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(b.build()).build())
                .execute().body().string();
    }

    /** Idles the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets replies in flight arrive for a while, for checks that nothing changes. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts a screen the way the host does, through its intent. */
    public static <T extends Activity> T start(Class<T> cls, android.content.Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The device's part: a fix handed to the AMap listener that MyApplication registered. */
    public static void deliverFix(double lat, double lng, String city) throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setCity(city);
        fix.setAddress("辽宁省" + city + "新华大街1号");
        fix.setErrorCode(0);
        Field f = MyApplication.class.getDeclaredField("locationListener");
        f.setAccessible(true);
        ((AMapLocationListener) f.get(RuntimeEnvironment.getApplication())).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
