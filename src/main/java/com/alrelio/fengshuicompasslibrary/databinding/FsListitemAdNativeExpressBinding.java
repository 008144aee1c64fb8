/*
 * Gives typed access to a FrameLayout root and its single required child iv_listitem_express; bind
 * looks the child up and fails at once if it is absent.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alrelio.fengshuicompasslibrary.R;

public final class FsListitemAdNativeExpressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  private FsListitemAdNativeExpressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ivListitemExpress) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FsListitemAdNativeExpressBinding bind(@NonNull View rootView) {
    // A missing child throws NullPointerException whose message ends with the full resource name
    // of this id; a root that is not a FrameLayout fails at the cast below instead.
    int id = R.id.iv_listitem_express;
    FrameLayout ivListitemExpress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (ivListitemExpress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FsListitemAdNativeExpressBinding((FrameLayout) rootView, ivListitemExpress);
  }
}
