/*
 * Holds the account and settings values the server returns on login and refresh, such as balance,
 * invoiced total, search radius and driver type. All eight fields are Strings, including numbers
 * and flags, so callers parse values like balance or search_radius before arithmetic and compare
 * flags like has_invite_menu as text.
 */
package com.vellalor.client.entity;

/**
 * 用户信息（登录与刷新用户信息时服务器返回）
 */
public class UserInfo {

    private String version_number;
    private String has_invite_menu;
    /**
     * A radius kept as text; it has to be parsed before it can serve as a numeric distance.
     */
    private String search_radius;
    private String driver_type;
    private String knight_wilddog_busy;
    private String max_appointment_time;
    private String invoice_total;
    /**
     * Money kept as text; parse it before comparing, because as strings "9" sorts after "10".
     */
    private String balance;

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getHas_invite_menu() {
        return has_invite_menu;
    }

    public void setHas_invite_menu(String has_invite_menu) {
        this.has_invite_menu = has_invite_menu;
    }

    public String getSearch_radius() {
        return search_radius;
    }

    public void setSearch_radius(String search_radius) {
        this.search_radius = search_radius;
    }

    public String getDriver_type() {
        return driver_type;
    }

    public void setDriver_type(String driver_type) {
        this.driver_type = driver_type;
    }

    public String getKnight_wilddog_busy() {
        return knight_wilddog_busy;
    }

    public void setKnight_wilddog_busy(String knight_wilddog_busy) {
        this.knight_wilddog_busy = knight_wilddog_busy;
    }

    public String getMax_appointment_time() {
        return max_appointment_time;
    }

    public void setMax_appointment_time(String max_appointment_time) {
        this.max_appointment_time = max_appointment_time;
    }

    public String getInvoice_total() {
        return invoice_total;
    }

    public void setInvoice_total(String invoice_total) {
        this.invoice_total = invoice_total;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
