/*
 * Lets the page that starts an update bind to the download service with the installer URL, title
 * and app name.
 */
package com.vellalor.client.presenter;

/**
 * 由发起更新的页面实现：绑定下载服务。
 */
public interface VersionUpdateImpl {
    void bindService(String apkUrl, String title, String appName);
}
