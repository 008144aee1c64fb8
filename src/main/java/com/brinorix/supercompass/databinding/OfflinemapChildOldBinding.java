/*
 * Binds one child row of the old offline map list. inflate builds the row, optionally adds it to
 * the parent, and then calls bind. bind finds the name, the download status text and the update
 * and remove buttons, and stores them with the RelativeLayout root.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinorix.supercompass.R;

public final class OfflinemapChildOldBinding implements ViewBinding {
  private RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView downloadProgressStatus;

  @NonNull
  public final Button update;

  @NonNull
  public final Button remove;

  private OfflinemapChildOldBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView downloadProgressStatus, @NonNull Button update, @NonNull Button remove) {
    this.rootView = rootView;
    this.name = name;
    this.downloadProgressStatus = downloadProgressStatus;
    this.update = update;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static OfflinemapChildOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from
    // parent; attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.offlinemap_child_old, parent, false);
    // parent is nullable, but attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException when the layout lacks one of the views. */
  @NonNull
  public static OfflinemapChildOldBinding bind(@NonNull View rootView) {
    TextView name = rootView.findViewById(R.id.name);
    TextView downloadProgressStatus = rootView.findViewById(R.id.download_progress_status);
    Button update = rootView.findViewById(R.id.update);
    Button remove = rootView.findViewById(R.id.remove);
    // Any single null lookup fails the whole bind, and the message names the layout rather than
    // the view.
    if (name == null || downloadProgressStatus == null || update == null || remove == null) {
      throw new NullPointerException("Missing a required view in offlinemap_child_old");
    }
    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new OfflinemapChildOldBinding((RelativeLayout) rootView, name, downloadProgressStatus, update, remove);
  }
}
