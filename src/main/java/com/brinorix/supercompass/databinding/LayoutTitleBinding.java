/*
 * Binds a title bar layout. bind takes an inflated root, which must be a RelativeLayout, finds the
 * back button layout and the title text among its descendants, and keeps them with the root in
 * final fields. The root also serves as the container field, so container and getRoot return the
 * same view.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorix.supercompass.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  private LayoutTitleBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout backButtonLayout, @NonNull final RelativeLayout container,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_button_layout;
      LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so this cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutTitleBinding((RelativeLayout) rootView, backButtonLayout, container,
          titleText);
    }
    // id still holds the last id tried, so the message names the absent view; e.g. with the back
    // button found but no title, it ends in id/tv_title.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
