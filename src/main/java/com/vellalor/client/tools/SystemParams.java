/*
 * Stores the application context of whatever Context init receives, so passing an Activity does
 * not keep that Activity referenced.
 */
package com.vellalor.client.tools;

import android.content.Context;

/**
 * 应用启动时记下应用上下文
 */
public class SystemParams {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
