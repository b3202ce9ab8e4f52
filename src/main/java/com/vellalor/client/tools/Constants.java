/*
 * Holds app-wide constants: display names, keys for stored values, request codes, server status
 * codes and feature switches. A few mutable static fields act as shared process-wide state. Status
 * and source codes are strings, so callers compare them with equals rather than ==. The has_ flags
 * and action_company are compile-time constants, so any branch on them is fixed when the app is
 * built.
 */
package com.vellalor.client.tools;

import android.os.Build;

import com.amap.api.location.AMapLocation;

public class Constants {

    public static final String AppName = "酷跑";
    public static final String knights_name = "配送员";
    public static final int PT_FILN_CODE = 9;
    public static final int PT_WEB_PRICE_CODE = 10;

    public static final String HELP_ME_HANDLE = "帮我办";
    public static final String VIP_dj_name = "代驾";
    public static final String VIP_pt_name = "跑腿";
    public static final String VIP_car_name = "专车";
    public static final String VIP_cj_name = "城际专线";
    public static final String VERSION_NAME = "5.5.6";
    public static final String VERSION_CODE = "107";
    public final static String data = "data";
    public final static String packagename = "com.fskupao.client";
    public static final String customer_id = "customer_id";
    public static final String account = "account";
    public static final String password = "password";
    public static final String sendaddress = "sendaddress";
    public static final String receiveaddress = "receiveaddress";
    public static final String notifications = "notifications";
    public static final String loginjson = "json";
    public static final String readmessageId = "readmessageId";
    public static final String dirnamefile = "/clientaction/";
    public static final String dirname = "clientaction";

    /**
     * Request codes are plain ints matched by value: RS_ADDRESS_CODE, RE_ADDRESS_CODE and
     * DAI_JIA_PRICE are all 1, so a handler checking for 1 matches each of them.
     */
    public static final int RS_ADDRESS_CODE = 1;
    public static final int RE_ADDRESS_CODE = 1;
    public static final int RS_PTFILLN_ACTIVITY = 2;
    public static final int RE_PTFILLN_ACTIVITY = 2;
    public static final int USER_ADDRESS_CODE = 8;
    public static final int DAI_JIA_PRICE = 1;
    public static final int PAO_TUI_PRICE = 2;
    public static final int ZHUAN_CHE_PRICE = 3;

    public static final String SP_DOWNLOAD_PATH = "download.path";

    /**
     * 订单状态
     */
    public static final String ORDER_STATUS_REJECTED_BY_ALL = "0";  //本地状态
    public static final String ORDER_STATUS_WAITING = "1";           //本地状态
    public static final String ORDER_STATUS_DRIVER_CONFIRMED = "2";  //本地状态
    public static final String ORDER_STATUS_DRIVER_CANCEL = "3";     //本地状态
    public static final String ORDER_STATUS_CUSTOMER_CANCEL = "4";   //本地状态
    /**
     * Values "0" to "4" are the ones marked local; "5" to "9" follow an order from acceptance
     * through start, completion, payment confirmation and comment.
     */
    public static final String ORDER_STATUS_ON_SITE_WAITING = "5";   //已接单
    public static final String ORDER_STATUS_SERVICE_START = "6";     //已开始  点击代驾
    public static final String ORDER_STATUS_SERVICE_DONE = "7";      //已完成
    public static final String ORDER_STATUS_COMPLETED = "8";         //确认支付
    public static final String ORDER_STATUS_COMMENTED = "9";         //已评论

    /**
     * These acceptance codes are a separate set from the driver status codes below, where "0"
     * means idle rather than cannot accept, so a value must be read against the right set.
     */
    public static final String DRIVER_COULD_ACCEPT_ORDER = "1";
    public static final String DRIVER_CANNOT_ACCEPT_ORDER = "0";
    public static final String DRIVER_DONNOT_HAVE_ORDER = "2";

    public static final String DRIVER_STATUS_ONLINE = "0";          //空闲
    public static final String DRIVER_STATUS_GO_CUSTOMER = "1";     //接单
    public static final String DRIVER_STATUS_VALUETION = "2";       //到单
    public static final String DRIVER_STATUS_SUBMIT = "3";          //等待结算
    public static final String DRIVER_STATUS_OFFLINE = "4";         //下线
    public static final String DRIVER_STATUS_OFFLINE_FORCE = "5";   //司机被后台强制下线

    /**
     * 订单来源:0-后台,1-android,2-ios,3-微信,4-司机
     */
    public static final String ORDER_SOURCE_OPERATOR = "0";
    public static final String ORDER_SOURCE_ANDROID = "1";
    public static final String ORDER_SOURCE_IOS = "2";
    public static final String ORDER_SOURCE_WECHAT = "3";
    public static final String ORDER_SOURCE_DRIVER_START = "4";

    /**
     * driver_type, wxpayok and the other non-final statics in this class are shared mutable state:
     * any class can reassign them, and every later reader sees the new value.
     */
    public static String driver_type = "0";
    public static final boolean action_company = false;
    public static boolean wxpayok = false;
    public static final String top_in_turn = "1234";    //1:代驾 2:跑腿
    public static final boolean has_dj = false;   //代驾
    public static final boolean has_pt = true;   //跑腿
    public static final boolean has_zc = false;   //专车
    public static final boolean has_cj = false;   //城际专线
    public static final boolean has_yhq = true;   //优惠券
    public static final boolean has_video = false;   //视频
    public static final String lastSaveKmTime = "lastSaveKmTime";

    /**
     * Starts empty; defaultkefuphone is a separate constant, and nothing in this class copies it
     * into DJ_kefuphone.
     */
    public static String DJ_kefuphone = "";//客服总机
    public static final String defaultkefuphone = "10000000000";

    public static String ComPany = "示例公司";
    public static final String provincecompany = "辽宁省抚顺市";
    public static String WxAppid = "";
    public static String search_name = "";//查询名字
    public static int search_radius = 5;//查询距离
    /**
     * Null until some code assigns a fix, so readers must handle null.
     */
    public static AMapLocation location = null;

    /**
     * Built once, when the class is initialised, from the Build model, SDK and release fields,
     * joined with commas and newlines into three lines.
     */
    public static String file = "手机型号: " + Build.MODEL + ",\nSDK版本:" + Build.VERSION.SDK + ",\n系统版本:" + Build.VERSION.RELEASE;

}
