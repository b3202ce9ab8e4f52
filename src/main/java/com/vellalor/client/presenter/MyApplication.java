/*
 * Application entry that sets up the Wilddog sync app, the OkHttpFinal client, SystemParams and
 * Bugly crash reporting when the process starts, and exposes itself through a static instance. It
 * also owns one AMap location client shared by the whole app. startloc creates the client on first
 * use. The inner listener caches each successful fix in gdlocation and forwards it to the single
 * registered LocationChangeListener. stoploc clears that listener and destroys the client, so the
 * next start builds a fresh one with a new interval.
 */
package com.vellalor.client.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.SystemParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.wilddog.wilddogcore.WilddogApp;
import com.wilddog.wilddogcore.WilddogOptions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends TinkerApplication {

    private String TAG = "MyApplication";

    private LocationChangeListener locationChangeListener;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private AMapLocation gdlocation = null;

    private boolean isoffchange = true;

    public static final String Wilddog_URL = "https://sync-app.example/";

    /**
     * Fixes with a non-zero error code are dropped, so gdlocation keeps the last good fix and the
     * listener is not called for failures.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    gdlocation = location;
                    if (locationChangeListener != null) {
                        locationChangeListener.LocationChanged(gdlocation);
                    }
                }
            }
        }
    };

    /**
     * Assigned only in onCreate, so getInstance returns null if it is called before the
     * application has been created.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 默认构造函数传入,必须保留
     */
    public MyApplication() {
        // The delegate and loader classes are named here as strings rather than referenced, so
        // renaming either class means updating these strings too.
        super(7, "com.vellalor.client.tools.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // 为应用程序的Wilddog设置必要的选项
        WilddogOptions options = new WilddogOptions.Builder().setSyncUrl(Wilddog_URL).build();
        WilddogApp.initializeApp(getApplicationContext(), options);

        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());

        SystemParams.init(this);
        instance = this;

        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from a process whose name equals the package name, or whose
        // name could not be read (null); a secondary process such as one named package:remote gets
        // false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the command line with NUL separators and no newline, so readLine
            // returns all of it; trim strips the NUL bytes at the end because they sort below the
            // space character, e.g. "pkg:remote\0" becomes "pkg:remote".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public AMapLocationClientOption getLocationOption() {
        return locationOption;
    }

    /**
     * 是否执行了startloc
     */
    public boolean LocisStarted() {
        // False before the first startloc and after stoploc, because both leave locationClient
        // null.
        if (locationClient == null) {
            return false;
        }
        return locationClient.isStarted();
    }

    /**
     * 传入最小时间间隔开始定位
     */
    public void startloc(long diff) {
        LogUtil.showELog(TAG, "开始定位>>>");
        // diff only takes effect when the client is created here; an existing client keeps its
        // option, so using a different interval needs stoploc first.
        if (locationClient == null) {
            setgeolocation(diff);
        }
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    /**
     * 设置监听回调，已在定位且有定位数据时立即回调，否则开始定位
     * 提供清除监听方法locationChangeListener=null;
     */
    public void setLocChangerLis(@NonNull LocationChangeListener locationChangeListener, String ACTTAG) {
        this.locationChangeListener = locationChangeListener;
        LogUtil.showELog(TAG, "添加页面定位监听回调>>>" + ACTTAG);
        // Only one listener is held, and registering replaces the previous one. With a running
        // client and a cached fix, the listener gets that fix at once. Otherwise startloc(8000)
        // starts the existing client, or creates one with 8000 as the interval argument.
        if (locationClient != null && locationClient.isStarted() && gdlocation != null) {
            locationChangeListener.LocationChanged(gdlocation);
        } else {
            startloc(8000);
        }
    }

    /**
     * 停止定位
     */
    public void stoploc() {
        LogUtil.showELog(TAG, "停止定位>>>");
        // gdlocation is not cleared, so once the client runs again a later setLocChangerLis can
        // hand this old fix straight to the new listener.
        locationChangeListener = null;
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            // Destroying and dropping the client releases it, and lets the next startloc() build a
            // new one with the interval passed at that time.
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    private void setgeolocation(long diff) {
        // Builds a new client without checking for an existing one; it is reached only when
        // locationClient is null. The option comes from FutileUtils.getdefLocationOption with the
        // given interval and is kept for getLocationOption.
        locationOption = null;
        locationClient = new AMapLocationClient(this);
        locationOption = FutileUtils.getdefLocationOption(diff);
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
    }

}
