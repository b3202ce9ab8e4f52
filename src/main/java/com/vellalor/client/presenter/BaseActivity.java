/*
 * Base for every page: onCreate sets the subclass's layout, binds ButterKnife fields, registers
 * the page with ActivityJumpControl and then calls initDatas, while onDestroy undoes the binding
 * and registration. It also offers a short toast, one reusable loading dialog, a two-button dialog
 * whose buttons close it before calling back, keyboard show and hide, and a single-permission
 * request whose answer comes back through RequestPermissionsListener.
 */
package com.vellalor.client.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vellalor.client.tools.ActivityJumpControl;

/**
 * 所有页面的基类：绑定布局与控件，登记页面，提供提示、加载框、对话框、键盘和权限请求。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Request code that marks the answers to permissionRequests in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1;

    protected Context context;
    protected Activity activity;
    protected String TAG;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * The caller waiting on the one outstanding request; a second request before the answer
     * replaces it, and the first caller is then never called.
     */
    private RequestPermissionsListener permissionsListener;

    protected abstract int bindLayout();

    protected abstract void initDatas(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = this;
        TAG = getClass().getSimpleName();
        // The layout must be set before ButterKnife.bind, which looks up views in it, and
        // initDatas runs last so subclasses find their fields bound and the page registered.
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);
        // Registration lets ActivityJumpControl find or finish this page; onDestroy removes it
        // again.
        ActivityJumpControl.addActivity(this);
        initDatas(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityJumpControl.removeActivity(this);
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showloading() {
        // Created once and reused, so repeated calls show the same dialog instead of stacking new
        // ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissloading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * cancelText 为 "" 时系统不显示取消按钮；按钮先关闭对话框，再调用其监听（可为 null）。
     */
    public void dialogdefault(String title, String message, String okText, String cancelText,
                              View.OnClickListener okListener, View.OnClickListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .create();
        // AlertDialog creates its buttons only when shown, so getButton would return null before
        // this call.
        dialog.show();
        setDialogButton(dialog, AlertDialog.BUTTON_POSITIVE, okListener);
        setDialogButton(dialog, AlertDialog.BUTTON_NEGATIVE, cancelListener);
    }

    private void setDialogButton(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        // Replacing the button's own click listener also drops the dialog's automatic dismiss,
        // hence the explicit dismiss below.
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still has a window token, which
            // hideSoftInputFromWindow needs.
            view = getWindow().getDecorView();
        }
        if (show) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 已授权时立即回调 true，否则发起请求，在 onRequestPermissionsResult 中回调结果。
     */
    public void permissionRequests(String permission, RequestPermissionsListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.PermissionRationale(true);
        } else {
            permissionsListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE && permissionsListener != null) {
            RequestPermissionsListener listener = permissionsListener;
            // Cleared before the callback, so a listener that starts another request can register
            // without being overwritten afterwards.
            permissionsListener = null;
            // A cancelled request delivers an empty grantResults array, which counts as refused.
            listener.PermissionRationale(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
