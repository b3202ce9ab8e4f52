/*
 * Callback for BaseActivity.permissionRequests, told true when the permission is held or granted
 * and false otherwise.
 */
package com.vellalor.client.presenter;

public interface RequestPermissionsListener {
    void PermissionRationale(boolean passRequestPermiss);
}
