/*
 * Runs the home screen: a strip of seven service labels built at runtime, a frame that hosts the
 * service fragments, and a side drawer with account entries. Location fixes come from the
 * application object through locationListener. The first good fix loads the advertising slides, a
 * fix with a city name requests the unread-announcement badge and the service phone, and every
 * good fix is passed to whichever fragment reports itself as showing. onResume reloads the stored
 * customer id and refreshes user info from the server, and that reply can start the update check
 * and the announcement listener. Fragments call the public driver and parameter methods, which
 * pass through to the fragment instances. An update download runs in a bound DownloadService whose
 * progress fills a dialog the user cannot close.
 */
package com.vellalor.client.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.vellalor.client.BuildConfig;
import com.vellalor.client.R;
import com.vellalor.client.entity.DriversInfo;
import com.vellalor.client.entity.MyAnnouncement;
import com.vellalor.client.entity.SlidesAD;
import com.vellalor.client.entity.UserInfo;
import com.vellalor.client.fragment.DaijiaFragment;
import com.vellalor.client.fragment.PaotuiFragment;
import com.vellalor.client.fragment.ZhuancheFragment;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.presenter.LocationChangeListener;
import com.vellalor.client.presenter.MyApplication;
import com.vellalor.client.presenter.PicassoImageLoader;
import com.vellalor.client.presenter.RequestPermissionsListener;
import com.vellalor.client.presenter.VersionUpdateImpl;
import com.vellalor.client.service.DownloadService;
import com.vellalor.client.tools.APPUtil;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.AppInfo;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;
import com.vellalor.client.tools.VersionUpdate;
import com.vellalor.client.tools.WilddogController;
import com.vellalor.client.view.CircleImageView;
import com.vellalor.client.view.NumberProgressBar;
import com.wilddog.client.DataSnapshot;
import com.wilddog.client.SyncError;
import com.wilddog.client.SyncReference;
import com.wilddog.client.ValueEventListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainGuoJingActivity extends BaseActivity implements VersionUpdateImpl, View.OnClickListener {

    @BindView(R.id.btn_to_personal)
    ImageView btnToPersonal;
    @BindView(R.id.home_title)
    TextView homeTitle;
    @BindView(R.id.main_bar)
    LinearLayout mainBar;
    @BindView(R.id.main_framelayout)
    FrameLayout mainFramelayout;
    @BindView(R.id.myown_messagenum)
    TextView myownMessagenum;
    @BindView(R.id.myown_spread)
    TextView myownSpread;
    @BindView(R.id.myown_header)
    CircleImageView myownHeader;
    @BindView(R.id.myown_phone)
    TextView myownPhone;
    @BindView(R.id.myown_coupon)
    TextView myownCoupon;
    @BindView(R.id.btn_back)
    ImageView zcbtnBack;
    @BindView(R.id.dlMenu)
    DrawerLayout dlMenu;
    @BindView(R.id.btn_to_banner)
    ImageView btnToBanner;
    /**
     * These label fields are filled by findViewById in initView after the labels have been
     * inflated and given their ids. They are not ButterKnife bindings.
     */
    TextView binguan;
    TextView daijia;
    TextView jiuyuan;
    TextView qibing;
    TextView suyun;
    TextView yayun;
    TextView zhuanche;
    TextView mainPt;
    TextView mainDj;
    TextView mainZc;
    TextView mainCj;
    /**
     * Replaced by every setSelect call and read by hideFragmnet, so hideFragmnet only works after
     * setSelect has begun a new transaction.
     */
    private FragmentTransaction transaction;
    //代驾
    private Fragment daijiaFragment;
    //跑腿
    private Fragment paotuiFragment;
    //专车
    private Fragment zhuancheFragment;
    //城际
    private Fragment chengjiFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. A second press within
     * 2000 ms of it exits the app.
     */
    private long mExitTime;
    /**
     * An empty string means nobody is logged in. The value is reloaded from stored values in
     * initDatas, onResume and updataUI, and exituser clears it.
     */
    private String customer_id = "";
    private String loginphone = "";
    /**
     * Chooses in onResume between restarting location and only re-registering the listener.
     * initDatas sets it to false.
     */
    private boolean locstartoninit = false;
    /**
     * Parallel to titleId: the label built from titles[i] gets the view id titleId[i]. The order
     * of the arrays is the left-to-right order of the strip, so both arrays must stay the same
     * length and order.
     */
    private String[] titles = {
            "国警骑兵",
            "国警代驾",
            "国警速运",
            "国警专车",
            "国警押运",
            "国警救援",
            "国警宾馆"};
    private int[] titleId = {
            R.id.guojing_qibing,
            R.id.guojing_daijia,
            R.id.guojing_suyun,
            R.id.guojing_zhuanche,
            R.id.guojing_yayun,
            R.id.guojing_jiuyuan,
            R.id.guojing_binguan};
    private LayoutInflater mInflater;
    private boolean haschack = false;
    private String latcompany = "";
    /**
     * Compared with 1 to decide whether the title bar hides the main bar and which order history
     * page to open.
     */
    private int barnum = 0;
    /**
     * Values passed to setSelect. The qibing tab shows the paotui fragment.
     */
    private int tabDaijia = 0;
    private int tabPaotui = 1;
    private int tabZhuanche = 2;
    private int tabSuyun = 3;
    /**
     * Set true on every resume. The first good fix that carries a city name sets it back to false,
     * so the city-based requests run once per resume and not on every fix.
     */
    private boolean upuserdata = true;
    private Intent intent;
    /**
     * The last fix with error code 0. It stays null until such a fix arrives, and
     * getStartlocation, getGeolocation and sendfragmentlocmess all read it.
     */
    private AMapLocation gdlocation = null;
    /**
     * Makes the slides load only on the first good fix in the life of this activity.
     */
    private boolean isfirst = false;
    /**
     * A null fix shows the location hint. A fix with a non-zero error code is ignored, so
     * gdlocation keeps the previous good fix.
     */
    private LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            if (null == amapLocation) {
                showMessage("定位失败!请开启gps与定位权限");
            } else {
                if (amapLocation.getErrorCode() == 0) {
                    if (!isfirst) {
                        getSlides();
                        isfirst = true;
                    }
                    gdlocation = amapLocation;
                    // An empty city name leaves upuserdata true, so the announcement and phone
                    // requests wait for a later fix that has a city.
                    if (upuserdata && !gdlocation.getCity().equals("")) {
                        upuserdata = false;
                        getNotificationsid(gdlocation.getCity() + "");
                        // The service phone is fetched only while no number has been stored yet.
                        // Its fallback value also fills the field, so a failed request does not
                        // repeat on later resumes.
                        if (Constants.DJ_kefuphone.equals("")) {
                            getbranchs_phone(gdlocation.getCity());
                        }
                    }
                    sendfragmentlocmess();
                }
            }
        }
    };
    private ArrayList<TextView> list = new ArrayList<>();
    /**
     * Holds the same main_bar view as mainBar. The title labels are added to it.
     */
    private LinearLayout mGallexy;
    /**
     * 实例化服务连接对象
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = binder.getService();
            // 接口回调，下载进度
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {

                @Override
                public void onProgress(float fraction) {
                    // fraction runs from 0 to 1 and is shown as a whole percent. For example, 0.37
                    // becomes 37, and the int cast truncates, so 0.999 becomes 99.
                    LogUtil.showELog(TAG, "下载进度：" + fraction);
                    if (number_bar != null) {
                        number_bar.setProgress((int) (fraction * 100));
                    }
                }

                @Override
                public void onComplete(boolean isload, String filepath) {
                    // Unbinding here and clearing the flag keeps onDestroy from unbinding the same
                    // connection a second time.
                    if (isBindService) {
                        unbindService(conn);
                        isBindService = false;
                    }
                    if (isload) {
                        if (number_bar != null) {
                            number_bar.setProgress(100);
                        }
                        // The string handed over by the service is shown as the message both when
                        // the download succeeds and when it fails.
                        showMessage(filepath);
                    } else {
                        showMessage(filepath);
                    }
                    // The update dialog cannot be cancelled by the user, so this dismiss, on
                    // success or failure, is its only close path.
                    updatedialog.dismiss();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * True while a found update has not been declined. getSlides checks it so the slide dialog
     * does not open over the update prompt.
     */
    private boolean needup = false;
    //抽屉菜单的抽屉是否打开
    private boolean dlMenuisopen = false;
    //同步引用
    private SyncReference notifisyncreference = null;
    //服务器发布公告监听器
    private ValueEventListener notifivalueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // A missing snapshot or an empty value, for example when no announcement has been
            // published, is ignored.
            if (dataSnapshot == null || dataSnapshot.getValue() == null) {
                return;
            }
            // Turns the snapshot value into a JSON string and parses it again with fastjson to
            // fill a MyAnnouncement.
            String noti = JSON.toJSONString(dataSnapshot.getValue());
            MyAnnouncement announcement = JSON.parseObject(noti, MyAnnouncement.class);
            if (announcement != null) {
                //判断这条id是否在已读列表中
                String readmessageId = FutileUtils.getValue(context, "readmessageId");
                // readmessageId is a comma-joined list of read ids, and the id is matched with a
                // comma on each side. For example, a stored ",3,7," matches id 7, but an id stored
                // without a comma before and after it does not match.
                if (!readmessageId.contains("," + announcement.getId() + ",")) {
                    String notifications = FutileUtils.getValue(context, "notifications");
                    // Appends the id to the stored list of all announcement ids before the system
                    // notification is posted.
                    FutileUtils.saveValue(context, "notifications", notifications + "," + announcement.getId());
                    getnoti(announcement.getTitle(), announcement.getId());
                }
            }
        }

        @Override
        public void onCancelled(SyncError syncError) {
        }
    };
    /**
     * images and slidesADs are kept in step: images[i] is the picture of slidesADs[i], so a banner
     * click position also indexes slidesADs.
     */
    private List<String> images = new ArrayList<>();
    private List<SlidesAD> slidesADs = new ArrayList<>();
    /**
     * Built the first time the slides are shown and reused after that. checkUpdate dismisses it
     * when an update is found.
     */
    private Dialog bannerdialog = null;
    /**
     * A new dialog is created by each showupdatedialog call, and the download completion callback
     * dismisses the latest one.
     */
    private Dialog updatedialog = null;
    /**
     * The progress bar of the latest update dialog. It is null until that dialog is first shown,
     * which is why the progress callbacks check for null.
     */
    private NumberProgressBar number_bar = null;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        customer_id = FutileUtils.getValue(context, "customer_id");
        locstartoninit = false;
        initView();
        initState();
        startloc("initDatas");
    }

    /**
     * setSelect runs before the labels exist, so it only touches fragments and the title bar. Each
     * label is inflated without attaching, given its own id and then added to the strip.
     */
    private void initView() {
        mGallexy = findViewById(R.id.main_bar);
        mInflater = LayoutInflater.from(this);
        setSelect(tabPaotui);
        for (int i = 0; i < titles.length; i++) {
            View view = mInflater.inflate(R.layout.item_guojing_title, mGallexy, false);
            TextView textView = view.findViewById(R.id.main_title);
            // The inflated item's own id is replaced so the findViewById calls below can find each
            // label. Every id in titleId must therefore be unique in this layout.
            textView.setId(titleId[i]);
            textView.setText(titles[i]);
            mGallexy.addView(view);
        }
        binguan = findViewById(R.id.guojing_binguan);
        daijia = findViewById(R.id.guojing_daijia);
        jiuyuan = findViewById(R.id.guojing_jiuyuan);
        qibing = findViewById(R.id.guojing_qibing);
        suyun = findViewById(R.id.guojing_suyun);
        yayun = findViewById(R.id.guojing_yayun);
        zhuanche = findViewById(R.id.guojing_zhuanche);
        // qibing is highlighted at start because the initial selection above is tabPaotui.
        qibing.setTextColor(Color.parseColor("#36b3a2"));
        //设置点击监听
        binguan.setOnClickListener(this);
        daijia.setOnClickListener(this);
        jiuyuan.setOnClickListener(this);
        qibing.setOnClickListener(this);
        suyun.setOnClickListener(this);
        yayun.setOnClickListener(this);
        zhuanche.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guojing_binguan:
                intent = new Intent(this, QiDaiActivity.class);
                intent.putExtra("title","国警宾馆");
                startActivity(intent);
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#36b3a2"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                break;
            case R.id.guojing_daijia:
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#36b3a2"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                setSelect(tabDaijia);
                break;
            case R.id.guojing_jiuyuan:
                intent = new Intent(this, QiDaiActivity.class);
                intent.putExtra("title","国警救援");
                startActivity(intent);
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#36b3a2"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                break;
            case R.id.guojing_qibing:
                qibing.setTextColor(Color.parseColor("#36b3a2"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                setSelect(tabPaotui);
                break;
            case R.id.guojing_suyun:
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#36b3a2"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                setSelect(tabSuyun);
                break;
            case R.id.guojing_yayun:
                intent = new Intent(this, QiDaiActivity.class);
                intent.putExtra("title","国警押运");
                startActivity(intent);
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#36b3a2"));
                zhuanche.setTextColor(Color.parseColor("#3b3b3b"));
                break;
            case R.id.guojing_zhuanche:
                qibing.setTextColor(Color.parseColor("#3b3b3b"));
                daijia.setTextColor(Color.parseColor("#3b3b3b"));
                jiuyuan.setTextColor(Color.parseColor("#3b3b3b"));
                binguan.setTextColor(Color.parseColor("#3b3b3b"));
                suyun.setTextColor(Color.parseColor("#3b3b3b"));
                yayun.setTextColor(Color.parseColor("#3b3b3b"));
                zhuanche.setTextColor(Color.parseColor("#36b3a2"));
                setSelect(tabZhuanche);
                break;
            default:
                break;
        }
    }

    /**
     * The personal, back and banner buttons work without login. Every other bound id goes to the
     * nested switch in the default branch, which needs a logged-in customer.
     */
    @OnClick({R.id.btn_to_personal, R.id.btn_back, R.id.btn_to_banner,
            R.id.message_ico, R.id.myown_pricelist, R.id.myown_account,
            R.id.myown_coupon, R.id.myown_myorder, R.id.myown_agreement,
            R.id.myown_kefu, R.id.myown_spread, R.id.myown_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guojing_binguan://国警宾馆
                Toast.makeText(context, "尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.guojing_daijia://国警代驾
                setSelect(tabDaijia);
                break;
            case R.id.guojing_jiuyuan://国警救援
                Toast.makeText(context, "尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.guojing_qibing://国警骑兵
                setSelect(tabPaotui);
                break;
            case R.id.guojing_suyun://国警速运
                setSelect(tabSuyun);
                break;
            case R.id.guojing_yayun://国警押运
                Toast.makeText(context, "尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.guojing_zhuanche://国警专车
                setSelect(tabZhuanche);
                break;
            case R.id.btn_to_personal:
                // Without a customer id, the login screen opens and the drawer stays closed.
                if (customer_id.equals("")) {
                    ActivityJumpControl.getInstance(activity).gotoLoginActivity();
                    return;
                }
                dlMenu.openDrawer(Gravity.START);
                dlMenuisopen = true;
                break;
            case R.id.btn_back:
                // The back button only acts while the daijia fragment reports itself as showing.
                // It closes the fragment's view and then restores the normal title bar.
                if (daijiaFragment != null) {
                    if (((DaijiaFragment) daijiaFragment).ondaijiafrag) {
                        ((DaijiaFragment) daijiaFragment).clooseview();
                        backviewgone();
                    }
                }
                break;
            case R.id.btn_to_banner:
                // The slide dialog opens only when at least one slide image has been loaded.
                if (images != null && images.size() > 0) {
                    showbannerdialog();
                }
                break;
            default:
                // Any drawer entry tapped while logged out sends the user to the login screen
                // instead of the entry.
                if (customer_id.equals("")) {
                    ActivityJumpControl.getInstance(activity).gotoLoginActivity();
                    return;
                }
                switch (view.getId()) {
                    case R.id.message_ico:
                        // The message page needs the current city, so it waits for a good fix.
                        if (gdlocation == null) {
                            showMessage("正在定位");
                            return;
                        }
                        ActivityJumpControl.getInstance(activity).gotoSysMessActivity(gdlocation.getCity());
                        break;
                    case R.id.myown_pricelist:
                        // Opens only after a good fix, although only the constant 0 is passed on.
                        if (gdlocation == null) {
                            showMessage("正在定位");
                            return;
                        }
                        ActivityJumpControl.getInstance(activity).gotoPriceListActivityNew(0);
                        break;
                    case R.id.myown_account:
                        ActivityJumpControl.getInstance(activity).gotoMyCompreActivity("myacc");
                        break;
                    case R.id.myown_coupon:
                        ActivityJumpControl.getInstance(activity).gotoCouponsActivity("all", 5);
                        break;
                    case R.id.myown_myorder:
                        // With barnum equal to 1, the order history opens with the argument "pt";
                        // with any other value, it opens the sub-history page.
                        if (barnum != 1) {
                            ActivityJumpControl.getInstance(activity).gotoHistoryOrdSubActivity();
                        } else {
                            ActivityJumpControl.getInstance(activity).gotoHistoryOrdActivity("pt");
                        }
                        break;
                    case R.id.myown_agreement:
                        ActivityJumpControl.getInstance(activity).AgreementActivity();
                        break;
                    case R.id.myown_kefu:
                        // A fallback service number is stored before the call-center page opens,
                        // so that page always has a number to show.
                        if (Constants.DJ_kefuphone.equals("")) {
                            Constants.DJ_kefuphone = "18600000000";
                        }
                        ActivityJumpControl.getInstance(activity).gotoMyCompreActivity("callcenter");
                        break;
                    case R.id.myown_spread:
                        ActivityJumpControl.getInstance(activity).gotoSpreadActivity();
                        break;
                    case R.id.myown_set:
                        ActivityJumpControl.getInstance(activity).gotoMyCompreActivity("set");
                        break;
                }
                break;
        }
    }

    /**
     * Logs the user out. It clears the in-memory id, resets the fragment views, removes the
     * announcement listener and deletes the stored id, password, account and user JSON before
     * closing the drawer.
     */
    public void exituser() {
        customer_id = "";
        haschack = false;
        if (daijiaFragment != null) {
            ((DaijiaFragment) daijiaFragment).clearloginphone();
        }
        if (paotuiFragment != null) {
            ((PaotuiFragment) paotuiFragment).clearcurrentorderview();
        }
        if (zhuancheFragment != null) {
            ((ZhuancheFragment) zhuancheFragment).clearcurrentorderview();
        }
        if (notifisyncreference != null) {
            notifisyncreference.removeEventListener(notifivalueEventListener);
            notifisyncreference = null;
        }
        FutileUtils.romveValue(context, "customer_id");
        FutileUtils.romveValue(context, "password");
        FutileUtils.romveValue(context, "account");
        FutileUtils.romveValue(context, "json");
        dlMenu.closeDrawers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        upuserdata = true;
        if (locstartoninit) {
            if (!((MyApplication) getApplicationContext()).LocisStarted()) {
                startloc("onResume");
            } else {
                ((MyApplication) getApplicationContext()).setLocChangerLis(locationListener, TAG + "onResume");
            }
        } else {
            ((MyApplication) getApplicationContext()).setLocChangerLis(locationListener, TAG + "onResume");
        }
        // Stored values are read again because login or logout can happen in other screens while
        // this activity is paused.
        customer_id = FutileUtils.getValue(context, "customer_id");
        loginphone = FutileUtils.getValue(context, "account");
        updataUI();
        // The return value is not used here; only the dialog it may show matters.
        chickgpsandNetwork();
    }

    /**
     * Checks the network first and checks GPS only when the network is available, so at most one
     * dialog is shown. Returns false when a dialog was shown.
     */
    private boolean chickgpsandNetwork() {
        boolean netstate = true;
        if (!NetworkUtil.isNetAvailable(context)) {
            dialogdefault("温馨提示", "您没有开启网络连接", "开启", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no screen can handle the specific settings action, startActivity
                    // throws. The same intent is then retried with the general settings screen,
                    // and a second failure is only logged.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, null);
            netstate = false;
        } else if (!NetworkUtil.isGPSEnabled(context)) {
            dialogdefault("温馨提示", "您的GPS没有开启，为了不影响您正常工作，请将GPS打开", "开启", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, null);
            netstate = false;
        }
        return netstate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location runs in the application object, so it has to be stopped explicitly when this
        // activity goes away, as do the announcement listener and a bound update download.
        stoploc();
        if (notifisyncreference != null) {
            notifisyncreference.removeEventListener(notifivalueEventListener);
            notifisyncreference = null;
        }
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
    }

    /**************
     * 供fragment调用的方法
     ************************/
    //代驾

    /**
     * 弹窗时调用该方法获取司机id
     *
     * @return
     */
    public String daijiagetdriver(String lastdriver) {
        String driverid = "-1";
        if (daijiaFragment != null) {
            driverid = ((DaijiaFragment) daijiaFragment).getdriverlist(lastdriver);
        }
        return driverid;
    }

    /**
     * 判断用户能否下单
     *
     * @return
     */
    public boolean usercantoorder() {
        boolean cantoorder = true;
        if (daijiaFragment != null) {
            if (!((DaijiaFragment) daijiaFragment).hasordertopay) {
                cantoorder = true;
            } else {
                cantoorder = false;
            }
        }
        return cantoorder;
    }

    /**
     * 抢单时调用获取司机抢单request_params
     *
     * @param driver_id
     * @return
     */
    public Map<String, String> getrequestparams(String driver_id) {
        Map<String, String> message = null;
        if (daijiaFragment != null) {
            String address = ((DaijiaFragment) daijiaFragment).getStartaddress();
            message = ((DaijiaFragment) daijiaFragment).getrequestparams(driver_id, "1", loginphone, "0", address);
        }
        return message;

    }
    //跑腿

    /**
     * 跑腿获取司机
     *
     * @param good_weight      物品重量
     * @param is_share_order   是否是顺路单
     * @param lastknightdriver 上次选择的司机
     */
    public DriversInfo paotuigetdriver(String good_weight, String is_share_order, String lastknightdriver) {
        DriversInfo knight = null;
        try {
            double gw = Double.parseDouble(good_weight);
            if (paotuiFragment != null) {
                knight = ((PaotuiFragment) paotuiFragment).getdriverlist(gw, is_share_order, lastknightdriver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return knight;
    }

    //专车

    /**
     * 专车选择司机
     *
     * @param lastcardriverid
     * @return
     */
    public String zhuanchegetdriver(String lastcardriverid) {
        String cardriverid = "-1";
        if (zhuancheFragment != null) {
            cardriverid = ((ZhuancheFragment) zhuancheFragment).getdriverlist(lastcardriverid);
        }
        return cardriverid;
    }


    /**************** 更新ui界面 *******************/
    //显示返回,隐藏工具栏

    public void backviewvis() {
        homeTitle.setText(context.getResources().getString(R.string.qrhj));
        btnToPersonal.setVisibility(View.GONE);
        zcbtnBack.setVisibility(View.VISIBLE);
        if (barnum != 1) {
            if (mainBar.getVisibility() == View.VISIBLE) {
                mainBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The reverse of backviewvis: the app name as title, the personal button shown and the back
     * button hidden. The main bar is shown again unless barnum is 1.
     */
    public void backviewgone() {
        homeTitle.setText(context.getResources().getString(R.string.app_name));
        btnToPersonal.setVisibility(View.VISIBLE);
        zcbtnBack.setVisibility(View.GONE);
        if (barnum != 1) {
            if (mainBar.getVisibility() == View.GONE) {
                mainBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The header image is hidden for a logged-out user. For a logged-in user it is shown and the
     * server is asked for fresh customer info, which later reaches refreshUidate.
     */
    private void updataUI() {
        customer_id = FutileUtils.getValue(context, "customer_id");
        if (customer_id.equals("")) {
            myownHeader.setVisibility(View.GONE);
        } else {
            myownHeader.setVisibility(View.VISIBLE);
            freshcustomerinfo();
        }
    }

    //对侧滑菜单进行更新

    private void refreshUidate(UserInfo userInfo) {
        if (userInfo != null) {
            // When the server's version value does not equal the installed version code, the
            // update check runs and the announcement listener is registered.
            if (!userInfo.getVersion_number().equals(APPUtil.getPackageInfo(this).versionCode)) {
                checkUpdate();
                //监听服务器发布的公告
                addclientnotifilistener();
            }
            String has_invite_menu = userInfo.getHas_invite_menu();
            String loginphone = FutileUtils.getValue(context, "account");
            int srad = BuildConfig.SEARCH_RADIUS;
            // The default radius comes from BuildConfig. A server value that is an integer string
            // replaces it, so "3000" gives 3000 and "abc" keeps the default.
            if (FutileUtils.contentisintegerNumer(userInfo.getSearch_radius())) {
                srad = Integer.parseInt(userInfo.getSearch_radius());
            }
            String driver_type = userInfo.getDriver_type();
            // A radius change also zeroes the paotui fragment's lastlat and lastlong. A change in
            // driver type alone only stores the new radius and type.
            if (srad != Constants.search_radius) {
                Constants.search_radius = srad;
                Constants.driver_type = driver_type;
                if (paotuiFragment != null) {
                    ((PaotuiFragment) paotuiFragment).lastlat = 0;
                    ((PaotuiFragment) paotuiFragment).lastlong = 0;
                }
            } else if (!Constants.driver_type.equals(driver_type)) {
                Constants.search_radius = srad;
                Constants.driver_type = driver_type;
            }
            // A has_invite_menu of "0" hides the spread entry, and any other value shows it.
            if (has_invite_menu.equals("0")) {
                myownSpread.setVisibility(View.GONE);
            } else {
                myownSpread.setVisibility(View.VISIBLE);
            }
            myownPhone.setText(loginphone);
        }
    }

    //同fragment信息交互

    public LatLonPoint getStartlocation() {
        // null before the first good fix.
        return gdlocation == null ? null : new LatLonPoint(gdlocation.getLatitude(), gdlocation.getLongitude());
    }

    /***************** 地图方法 IN *****************/

    //启动定位
    private void startloc(String who) {
        LogUtil.showELog("哪里调用的start","who:" + who);
        permissionRequests(Manifest.permission.ACCESS_COARSE_LOCATION, new RequestPermissionsListener() {
            @Override
            public void PermissionRationale(boolean passRequestPermiss) {
                if (passRequestPermiss) {
                    ((MyApplication) getApplicationContext()).startloc(8000L);
                    ((MyApplication) getApplicationContext()).setLocChangerLis(locationListener, TAG + "onwho");
                } else {
                    showMessage("网络定位权限被拒绝");
                }
            }
        });
    }

    //停止定位
    private void stoploc() {
        ((MyApplication) getApplicationContext()).stoploc();
    }

    //返回定位信息
    public AMapLocation getGeolocation() {
        // May return null before the first good fix. Updates are (re)started at 8000 ms when they
        // are not running, or when another screen left the interval under 5000 ms.
        AMapLocationClientOption locationOption = ((MyApplication) getApplicationContext()).getLocationOption();
        if (!((MyApplication) getApplicationContext()).LocisStarted() || locationOption == null
                || locationOption.getInterval() < 5000L) {
            startloc("其他页面获取定位时,当定位频率<5000时重置定位参数");
        }
        return gdlocation;
    }

    /***************** 地图方法 OUT *****************/

    //定位后向当前显示的fragment发送定位信息
    public void sendfragmentlocmess() {
        if (gdlocation != null) {
            if (daijiaFragment != null && ((DaijiaFragment) daijiaFragment).ondaijiafrag) {
                ((DaijiaFragment) daijiaFragment).locationListener.LocationChanged(gdlocation);
            } else if (paotuiFragment != null && ((PaotuiFragment) paotuiFragment).onpaotuifrag) {
                ((PaotuiFragment) paotuiFragment).locationListener.LocationChanged(gdlocation);
            } else if (zhuancheFragment != null && ((ZhuancheFragment) zhuancheFragment).onzhuanchefrag) {
                ((ZhuancheFragment) zhuancheFragment).locationListener.LocationChanged(gdlocation);
            }
        }
    }

    /*****************
     * 底部菜单栏
     ************************/
    private void hideFragmnet() {
        if (daijiaFragment != null) {
            transaction.hide(daijiaFragment);
        }
        if (paotuiFragment != null) {
            transaction.hide(paotuiFragment);
        }
        if (zhuancheFragment != null) {
            transaction.hide(zhuancheFragment);
        }
        if (chengjiFragment != null) {
            transaction.hide(chengjiFragment);
        }
    }

    /**
     * Begins a transaction, hides every fragment, then applies the tab. Only tab 1 adds or shows a
     * fragment, and tab 0 only switches the title bar mode. For every value except 3, the
     * transaction is committed and the last fix is sent on.
     */
    private void setSelect(int tips) {
        FragmentManager manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        hideFragmnet();

        switch (tips) {
            case 0://代驾
                // When the daijia fragment is missing or not marked created, the normal title bar
                // is shown; otherwise the back button is shown.
                if (daijiaFragment == null || !((DaijiaFragment) daijiaFragment).iscreat) {
                    backviewgone();
                } else {
                    backviewvis();
                }
                break;
            case 1://骑兵
                // The fragment is added once and shown on later selections, so one PaotuiFragment
                // instance stays in the frame.
                if (paotuiFragment == null) {
                    paotuiFragment = new PaotuiFragment();
                    transaction.add(R.id.main_framelayout, paotuiFragment);
                } else {
                    transaction.show(paotuiFragment);
                }
                break;
            case 2://专车
                break;
            case 3://速运
                break;
        }
        if (tips != 3) {
            transaction.commit();
            sendfragmentlocmess();
        }
    }

    /***************** 网络交互获取公告 IN *****************/
    private void getNotificationsid(final String cityname) {
        myownMessagenum.setVisibility(View.INVISIBLE);
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("branch_name", cityname);
        params.addFormDataPart("appname", "酷跑");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(URLManager.getNotificationsid(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "获取公告id" + obj);
                    if (obj.getString("result").equals("pass")) {
                        String notifications = obj.getString("notifications");
                        //把所有的公告id存一下
                        FutileUtils.saveValue(context, "notifications", notifications);
                        String readmessageId = FutileUtils.getValue(context, "readmessageId");
                        // For example, all ids "1,2,3" and read ids ",1,3," split into [1,2,3] and
                        // ["",1,3]. removeAll leaves [2], so the badge becomes visible.
                        String[] suoyouids = notifications.split(",");
                        String[] yiduids = readmessageId.split(",");

                        List<String> l1 = new ArrayList<String>(Arrays.asList(suoyouids));
                        List<String> l2 = new ArrayList<String>(Arrays.asList(yiduids));

                        LogUtil.showELog(TAG, "l1>>>" + l1.size());
                        LogUtil.showELog(TAG, "l2>>>" + l2.size());

                        l1.removeAll(l2);

                        LogUtil.showELog(TAG, "l1>>>" + l1.size());
                        if (l1.size() > 0) {
                            myownMessagenum.setVisibility(View.VISIBLE);
                        } else {
                            myownMessagenum.setVisibility(View.INVISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed request leaves the badge hidden, as set at the start of this method.
                showMessage(getResources().getString(R.string.httperr));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***************** 网络交互获取公告 OUT *****************/

    /***************** 网络交互获取客服电话 IN *****************/
    private void getbranchs_phone(String city) {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("city", city);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getbranchs_phone(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "客服电话>>>" + obj.toString());
                        if (obj.getString("result").equals("success")) {
                            Constants.DJ_kefuphone = obj.getString("phone");
                            Constants.search_name = obj.getString("search_name");
                        } else {
                            Constants.DJ_kefuphone = "18600000000";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Constants.DJ_kefuphone = "18600000000";
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    showMessage(getResources().getString(R.string.httperr));
                    Constants.DJ_kefuphone = "18600000000";
                }

                @Override
                public void onFinish() {
                    dismissloading();
                }
            });
        }
    }

    /***************** 网络交互获取客服电话 OUT *****************/

    /***************** 网络交更新个人信息 IN *****************/
    private void freshcustomerinfo() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("c_id", customer_id);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.freshcustomerinfo(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {

                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        LogUtil.showELog(TAG, "获取用户信息>>>" + jsonresult);
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "获取用户信息>>>" + obj.toString());
                        if (obj.getString("result").equals("pass")) {
                            FutileUtils.saveValue(activity, "json", obj.toString());
                            UserInfo userInfo = JSON.parseObject(obj.toString(), UserInfo.class);
                            AppInfo.getInstance().knight_wilddog_busy = userInfo.getKnight_wilddog_busy();
                            if (daijiaFragment != null) {
                                ((DaijiaFragment) daijiaFragment).max_appointment_time = userInfo.getMax_appointment_time();
                            }
                            refreshUidate(userInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /***************** 网络交更新个人信息 OUT *****************/
    /***************** 网络交获取幻灯片 IN *****************/
    private void getSlides() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            latcompany = "";
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            LogUtil.showELog(TAG, "params>>>" + params.toString());
            HttpRequest.post(URLManager.getSlides(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    btnToBanner.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "获取广告图>>>" + obj.toString());
                        if (obj.getString("result").equals("pass")) {
                            slidesADs.clear();
                            images.clear();
                            String slides = obj.getString("slides");
                            // The slides value is parsed only when it is longer than two
                            // characters, so an empty JSON array "[]" leaves both lists empty.
                            if (slides.length() > 2) {
                                // The parsed list replaces slidesADs, and images is refilled in
                                // the same order so banner positions match.
                                slidesADs = JSON.parseArray(slides, SlidesAD.class);
                                for (SlidesAD slidesAD : slidesADs) {
                                    images.add(slidesAD.getImg());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        latcompany = "";
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    LogUtil.showELog(TAG, "errorCode>>>" + errorCode);
                    latcompany = "";
                }

                @Override
                public void onFinish() {
                    if (images != null && images.size() > 0) {
                        btnToBanner.setVisibility(View.VISIBLE);
                        if (!needup) {
                            showbannerdialog();
                        }
                    } else {
                        latcompany = "";
                    }
                }
            });
        }
    }

    /***************** 网络交获取幻灯片 OUT *****************/

    //检测之前的老版本更新包数据

    private void removeOldApk() {
        String download_path = FutileUtils.getValue(context, "download.path");
        File fileName = new File(download_path);
        LogUtil.showELog(TAG, "老APK的存储路径 =" + download_path);
        if (fileName.exists() && fileName.isFile()) {
            fileName.delete();
            LogUtil.showELog(TAG, "存储器内存在老APK，进行删除操作");
        }
    }

    /**
     * True only while bindService has returned true and the connection has not been unbound yet.
     */
    private boolean isBindService = false;

    @Override
    public void bindService(String apkUrl, String title, String appName) {
        // 启动服务
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", apkUrl);
        intent.putExtra("title", title);
        intent.putExtra("app_name", appName);
        isBindService = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clears needup and removes the old package, then asks the server. On "pass" it sets needup,
     * closes the slide dialog and, when the update URL is not empty, offers the download.
     */
    private void checkUpdate() {
        LogUtil.showELog(TAG, "检测更新");
        needup = false;
        removeOldApk();
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("c_id", customer_id);
        params.addFormDataPart("version_number", BuildConfig.VERSION_CODE);
        params.addFormDataPart("client", "android");
        params.addFormDataPart("appname", "酷跑");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(URLManager.customer_check_update(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String jsonresult) {
                LogUtil.showELog(TAG, "检测更新" + jsonresult);
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "检测更新>>>" + obj.toString());
                    if (obj.getString("result").equals("pass")) {
                        needup = true;
                        if (bannerdialog != null) {
                            bannerdialog.dismiss();
                        }
                        final String updateurl = obj.getString("updateurl");
                        final String currentversion = obj.getString("currentversion");
                        if (!updateurl.equals("")) {
                            dialogdefault("温馨提示!", "发现新版本!", "去下载!", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String title = "酷跑" + "正在更新";
                                    // The package name is split at its dots. With three parts
                                    // ending in "client", the file name becomes "client_" plus the
                                    // middle part plus "_v" and the server version.
                                    String[] strs = "com.fskupao.client".replace(".", ",").split(",");
                                    String filename = "com.fskupao.client_v" + currentversion;
                                    if (strs.length > 2) {
                                        filename = (strs[2].equals("client") ? "client" : strs[1]) + "_" + (strs[2].equals("client") ? strs[1] : strs[2]) + "_v" + currentversion;
                                    }
                                    // The progress dialog is shown before the download starts, so
                                    // number_bar exists when the first progress callback arrives.
                                    showupdatedialog(title);
                                    VersionUpdate.checkVersion(MainGuoJingActivity.this, updateurl, title, filename);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining clears needup, so a later slide load can show its
                                    // dialog again.
                                    needup = false;
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    haschack = false;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                haschack = false;
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * On API 19 and later, the status bar becomes translucent and the ll_bar spacer gets the
     * status bar height, so content starts below the status bar.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = getStatusBarHeight(); //获取状态栏高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    //获取状态栏高度

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void onBackPressed() {
        if (dlMenuisopen) {
            dlMenu.closeDrawers();
            dlMenuisopen = false;
        } else {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showMessage("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                exitact();
            }
        }
    }

    //退出activity

    public void exitact() {
        ActivityJumpControl.removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        this.finish();
        System.exit(0);
    }

    /**
     * 监听服务器发布的公告
     */
    private void addclientnotifilistener() {
        if (notifisyncreference == null) {
            try {
                notifisyncreference = WilddogController.getInstance().addUsernotifilisvalue(notifivalueEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示通知

    private void getnoti(String title, String announ_id) {
        if (FutileUtils.contentisintegerNumer(announ_id)) {
            int notifyid = Integer.parseInt(announ_id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //点击通知时打开系统消息页
                Intent intent = new Intent(context, SysMessActivity.class);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every announcement share one
                // PendingIntent that opens the system message page.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notifation = new Notification.Builder(this)
                        .setContentTitle("您有一条新公告!")
                        .setContentText(title)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                        .setContentIntent(pendingIntent)
                        .build();
                NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manger.notify(notifyid, notifation);
            }
        }
    }

    /**
     * The dialog and banner are built on the first call only, with the images list at that time.
     * Later calls only show the dialog again.
     */
    private void showbannerdialog() {
        if (bannerdialog == null) {
            bannerdialog = new Dialog(context, R.style.myDialog_style);
            bannerdialog.setContentView(R.layout.dialog_adver);
            bannerdialog.setCancelable(true);
            bannerdialog.setCanceledOnTouchOutside(true);
            ImageView banner_dismiss = bannerdialog.findViewById(R.id.banner_dismiss);
            Banner banner = bannerdialog.findViewById(R.id.banner);
            //设置图片加载器
            banner.setImageLoader(new PicassoImageLoader());
            //设置图片集合
            banner.setImages(images);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes slidesADs, which is filled in the same order as
                    // images. An empty redirect does not open the web page.
                    String redirect = slidesADs.get(position).getRedirect();
                    if (!redirect.equals("")) {
                        ActivityJumpControl.getInstance(activity).gotoWebViewActivity("广告", redirect);
                    }
                }
            });
            banner_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerdialog.dismiss();
                }
            });
        }
        bannerdialog.show();
    }

    /**
     * Each call builds a new progress dialog and points number_bar at its bar, so progress updates
     * go to the latest dialog.
     */
    private void showupdatedialog(String title) {
        updatedialog = new Dialog(context, R.style.myDialog_style);
        updatedialog.setContentView(R.layout.dialog_update);
        // The user cannot close this dialog. Only the end of the download dismisses it.
        updatedialog.setCancelable(false);
        updatedialog.setCanceledOnTouchOutside(false);
        number_bar = updatedialog.findViewById(R.id.number_bar);
        TextView progress_title = updatedialog.findViewById(R.id.progress_title);
        progress_title.setText(title);
        updatedialog.show();
    }
}
