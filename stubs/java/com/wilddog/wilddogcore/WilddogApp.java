// Stand-in for the Wilddog SDK (its sync service is gone): the data lives in process, so there is nothing to set up.
package com.wilddog.wilddogcore;

import android.content.Context;

public class WilddogApp {

    public static void initializeApp(Context context, WilddogOptions options) {
    }
}
