/*
 * Passes an update's URL, title and file name to the calling Activity by casting it to
 * VersionUpdateImpl; an Activity that does not implement it makes the cast throw
 * ClassCastException.
 */
package com.vellalor.client.tools;

import android.app.Activity;

import com.vellalor.client.presenter.VersionUpdateImpl;

public class VersionUpdate {

    /**
     * 把下载交给页面的 VersionUpdateImpl.bindService（页面须实现该接口）
     */
    public static void checkVersion(Activity activity, String url, String title, String filename) {
        ((VersionUpdateImpl) activity).bindService(url, title, filename);
    }
}
