/*
 * Binds the old offline map screen. inflate builds the layout with no parent and passes it to
 * bind, which looks up two text views and a view pager anywhere under the root and stores them
 * with the root, cast to LinearLayout.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinorix.supercompass.R;

public final class OfflinemapActivityOldBinding implements ViewBinding {
  private LinearLayout rootView;

  @NonNull
  public final TextView downloadListText;

  @NonNull
  public final TextView downloadedListText;

  @NonNull
  public final ViewPager contentViewpage;

  private OfflinemapActivityOldBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadListText,
      @NonNull TextView downloadedListText, @NonNull ViewPager contentViewpage) {
    this.rootView = rootView;
    this.downloadListText = downloadListText;
    this.downloadedListText = downloadedListText;
    this.contentViewpage = contentViewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static OfflinemapActivityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container; the
    // caller places it wherever it is shown.
    return bind(inflater.inflate(R.layout.offlinemap_activity_old, null, false));
  }

  /** Throws NullPointerException when the layout lacks one of the views. */
  @NonNull
  public static OfflinemapActivityOldBinding bind(@NonNull View rootView) {
    TextView downloadListText = rootView.findViewById(R.id.download_list_text);
    TextView downloadedListText = rootView.findViewById(R.id.downloaded_list_text);
    ViewPager contentViewpage = rootView.findViewById(R.id.content_viewpage);
    // One check covers all three lookups, so the message names the layout but not which view was
    // absent.
    if (downloadListText == null || downloadedListText == null || contentViewpage == null) {
      throw new NullPointerException("Missing a required view in offlinemap_activity_old");
    }
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new OfflinemapActivityOldBinding((LinearLayout) rootView, downloadListText, downloadedListText, contentViewpage);
  }
}
