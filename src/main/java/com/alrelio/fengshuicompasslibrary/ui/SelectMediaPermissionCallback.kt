/*
 * When the permission is granted, asks the wallpaper activity to open its media picker; when
 * denied, shows a short toast.
 */
package com.alrelio.fengshuicompasslibrary.ui

import android.widget.Toast
import app.dialog.PermissionCallback
import app.ui.ToastHelper

class SelectMediaPermissionCallback(private val activity: SetWallpaperActivity) : PermissionCallback() {
    override fun onDenied() {
        ToastHelper().postToastDuration("无'存储'权限，需有方能用", Toast.LENGTH_SHORT)
    }

    override fun onGranted() {
        activity.selectMedia()
    }
}
