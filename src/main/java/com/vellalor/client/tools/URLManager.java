/*
 * Builds the request URL for the server calls by appending a fixed path segment to a base address
 * chosen at call time.
 */
package com.vellalor.client.tools;

import com.vellalor.client.BuildConfig;

/**
 * The server addresses: each method is the base plus a path named after it. The base is
 * BuildConfig.PT_SERVER_URL unless the system property "server.url" names another (runs and
 * tests point it at the stand-in server on 127.0.0.1). The base ends with "/".
 */
public class URLManager {

    private static String base() {
        // The property is read on every call, so setting it at run time redirects later URLs
        // without a restart; unset, the build constant is used. No separator is added: a base
        // ending ".../api/" gives ".../api/getLogin", while one without the trailing slash would
        // run the path into its last segment.
        return System.getProperty("server.url", BuildConfig.PT_SERVER_URL);
    }

    /**
     * Nothing is cached; each getter concatenates a new string on every call.
     */
    public static String getLogin() {
        return base() + "getLogin";
    }

    public static String getNotificationsid() {
        return base() + "getNotificationsid";
    }

    public static String getbranchs_phone() {
        return base() + "getbranchs_phone";
    }

    public static String freshcustomerinfo() {
        return base() + "freshcustomerinfo";
    }

    public static String getSlides() {
        return base() + "getSlides";
    }

    public static String customer_check_update() {
        return base() + "customer_check_update";
    }

    public static String getCustomer_invoice() {
        return base() + "getCustomer_invoice";
    }

    public static String getCustomer_sign_invoice() {
        return base() + "getCustomer_sign_invoice";
    }

    public static String getAnnouncements() {
        return base() + "getAnnouncements";
    }

    public static String getCoupons() {
        return base() + "getCoupons";
    }

    public static String getHistoryOrders() {
        return base() + "getHistoryOrders";
    }

    public static String getInvoiceHistory() {
        return base() + "getInvoiceHistory";
    }

    public static String getPriceTable() {
        return base() + "getPriceTable";
    }

    public static String getAgreement() {
        return base() + "getAgreement";
    }

    public static String getInvite() {
        return base() + "getInvite";
    }

    public static String getCityLines() {
        return base() + "getCityLines";
    }

    /**
     * PTFillInActivity2 posts its submitted form to this endpoint through postorder.
     */
    public static String ptOrder() {
        return base() + "ptOrder";
    }

    public static String cityOrder() {
        return base() + "cityOrder";
    }

    public static String payOrder() {
        return base() + "payOrder";
    }
}
