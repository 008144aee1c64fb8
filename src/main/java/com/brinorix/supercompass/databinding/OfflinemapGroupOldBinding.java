/*
 * Binds a group header of the old offline map list. inflate builds it under parent, optionally
 * attaches it, and passes it to bind, which stores the group text view with the RelativeLayout
 * root.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinorix.supercompass.R;

public final class OfflinemapGroupOldBinding implements ViewBinding {
  private RelativeLayout rootView;

  @NonNull
  public final TextView groupText;

  private OfflinemapGroupOldBinding(@NonNull RelativeLayout rootView, @NonNull TextView groupText) {
    this.rootView = rootView;
    this.groupText = groupText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static OfflinemapGroupOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the root is attached on the next line, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.offlinemap_group_old, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException when the layout lacks its text. */
  @NonNull
  public static OfflinemapGroupOldBinding bind(@NonNull View rootView) {
    TextView groupText = rootView.findViewById(R.id.group_text);
    // Without the group text the binding cannot be built, so bind fails at once.
    if (groupText == null) throw new NullPointerException("Missing a required view in offlinemap_group_old");
    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new OfflinemapGroupOldBinding((RelativeLayout) rootView, groupText);
  }
}
