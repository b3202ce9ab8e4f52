/*
 * Runs the app's launch path for a person to watch. main runs this class through JUnitCore and
 * turns the result into an exit code. The single test resolves and starts the launcher activity,
 * then prints visible texts and fragments. It then reports a knight and a location fix, prints
 * again along with any dialog now showing, and renders the screen to a PNG.
 */
package com.vellalor.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellalor.client.tools.WilddogController;
import com.wilddog.client.WilddogSync;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * The README's start: the stand-in back end on a free 127.0.0.1 port, then the app as its host
 * starts it (MyApplication, then the launcher activity), printing what the home screen shows
 * before and after the device reports a fix. Run with `mvn -q test-compile exec:exec`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends ServerTestBase {

    public static void main(String[] args) {
        // The exit code is 0 only when every test passed, so a build step calling main fails
        // otherwise.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server: " + server.url());
        // The launcher is resolved from the manifest through the package manager, so the test
        // follows whichever activity is declared there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        settle();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        print("home screen", activity);
        // A knight on duty near the fix, as the knights' app would report it.
        WilddogSync.getInstance().getReference(WilddogController.Knight_Online).child("k1")
                .updateChildren(Collections.<String, Object>singletonMap("l", Arrays.asList(41.881, 123.951)));
        deliverFix(41.88, 123.95, "抚顺市");
        settle();
        print("after the first fix", activity);
        // A dialog is printed only if one is showing, and its slide count only when it has a
        // banner view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            ViewGroup banner = (ViewGroup) dialog.findViewById(R.id.banner);
            System.out.println("-- dialog shown" + (banner == null ? "" : ": slides, " + banner.getChildCount() + " images") + " --");
            texts(dialog.getWindow().getDecorView());
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's 480 by 800 so the
        // drawing fills it. NATIVE graphics mode makes the canvas really paint.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if no target directory
        // exists there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to target/home.png");
    }

    private static void print(String title, Activity activity) {
        System.out.println("-- " + title + " --");
        texts(activity.getWindow().getDecorView());
        // Casts the launcher to FragmentActivity. Each support fragment is listed, marked when
        // visible.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            System.out.println("fragment in place: " + f.getClass().getSimpleName() + (f.isVisible() ? " (shown)" : ""));
        }
    }

    private static void texts(View v) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
