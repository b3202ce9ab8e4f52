/*
 * Looks up this app's own package information from the package manager.
 */
package com.vellalor.client.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class APPUtil {

    /**
     * 本应用的包信息，查不到时返回 null
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic fields such as versionName and versionCode; a missing package
            // is logged and yields null, so callers must check for it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
