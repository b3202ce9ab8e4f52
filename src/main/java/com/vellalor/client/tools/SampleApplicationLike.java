/*
 * Supplies the Tinker library with a DefaultApplicationLike subclass exposing the six-argument
 * constructor its superclass requires.
 */
package com.vellalor.client.tools;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * Tinker 的应用代理，MyApplication 按类名加载它。
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        // Every argument is passed on unchanged; all lifecycle behaviour is inherited.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
