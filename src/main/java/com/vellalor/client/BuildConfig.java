package com.vellalor.client;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fskupao.client";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "fskupao";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "5.5.6";

    public static final String ZC_SERVER_URL = "https://zhuanche.app-server.example/";
    public static final String PT_SERVER_URL = "https://shansong.app-server.example/";
    public static final String COMPANY="示例迅达";
    public static final String APPNAME="迅达";
    public static final String BWB_NAME="帮我办";
    public static final String DEFAULT_KF="13800000000";
    public static final String PROVINCE="辽宁省抚顺市";
    public static final String Wilddog_URl="https://your-app-id.wilddogio.com/";
    public static final String Wilddog_suf="_fskupao";//后缀
    public static final String Wilddog_BEFSUF="";
    public static final String SP_NAME="c_fskupao";
    public static final String COMPANY_SUFFIX="";
    public static final boolean ACTION_COMPANY=false;
    public static final String TOP_IN_TURN="1234";
    public static final String VIP_pt_name="跑腿";
    public static final String VIP_dj_name="代驾";
    public static final String VIP_car_name="专车";
    public static final String VIP_cj_name="城际专线";
    public static final boolean HAS_PT=true;
    public static final boolean HAS_DJ=false;
    public static final boolean HAS_ZC=false;
    public static final boolean HAS_CJ=false;
    //优惠券业务
    public static final boolean HAS_YHQ=true;
    public static final boolean LOG_DEBUG=false;
    public static final String DJ_SERVER_URL="https://adminv3.app-server.example/";
    public static final int SEARCH_RADIUS=5;
    public static final boolean IS_NEW_ALIPAY=true;//true 使用新版alipay sdk


}
