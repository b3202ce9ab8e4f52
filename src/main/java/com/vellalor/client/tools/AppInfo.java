/*
 * Keeps one lazily created shared instance whose public string field knight_wilddog_busy starts
 * empty until callers set it.
 */
package com.vellalor.client.tools;

/**
 * 运行时共享的用户设置（登录或刷新用户信息时写入）
 */
public class AppInfo {

    private static AppInfo instance = null;

    public String knight_wilddog_busy = "";

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }
}
