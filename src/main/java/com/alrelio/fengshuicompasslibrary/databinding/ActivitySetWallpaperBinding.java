/*
 * Gives typed access to the views of the activity_set_wallpaper layout: five buttons, a JzvdStd
 * video view and an ImageView for the wallpaper. The constructor only stores the views it is
 * given. The static inflate and bind methods create or attach a binding for that layout with the
 * default binding component and cast the result to this type.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

public abstract class ActivitySetWallpaperBinding extends ViewDataBinding {
  /**
   * Filled from the view with id clearWallPaper. closeButton comes from ib_close, openFileButton
   * from openFile, videoWallpaper from vd_wallpaper and wallpaperImage from iv_wallpaper, so field
   * names and view ids differ.
   */
  @NonNull
  public final android.widget.Button clearWallpaper;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.Button openFileButton;

  @NonNull
  public final android.widget.Button setLockWallpaper;

  @NonNull
  public final android.widget.Button setWallpaper;

  /**
   * Typed as JzvdStd, so the layout's view at vd_wallpaper must be that class.
   */
  @NonNull
  public final cn.jzvd.JzvdStd videoWallpaper;

  @NonNull
  public final android.widget.ImageView wallpaperImage;

  protected ActivitySetWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button clearWallpaper,
      android.widget.Button closeButton,
      android.widget.Button openFileButton,
      android.widget.Button setLockWallpaper,
      android.widget.Button setWallpaper,
      cn.jzvd.JzvdStd videoWallpaper,
      android.widget.ImageView wallpaperImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearWallpaper = clearWallpaper;
    this.closeButton = closeButton;
    this.openFileButton = openFileButton;
    this.setLockWallpaper = setLockWallpaper;
    this.setWallpaper = setWallpaper;
    this.videoWallpaper = videoWallpaper;
    this.wallpaperImage = wallpaperImage;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySetWallpaperBinding>inflateInternal(inflater, R.layout.activity_set_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View view) {
    return (ActivitySetWallpaperBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_wallpaper);
  }
}
