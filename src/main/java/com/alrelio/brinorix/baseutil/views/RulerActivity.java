/*
 * Shows a full-screen RulerView with no title bar or action bar. It carries the view's indicator
 * position and its kedu value across activity recreation in the instance-state bundle, under the
 * keys "lineX" and "kedu".
 */
package com.alrelio.brinorix.baseutil.views;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class RulerActivity extends AppCompatActivity {
  private RulerView rulerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before super.onCreate and before any content is set.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    // 设置全屏
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The view is built in code, so the single-argument constructor runs, and its init reads the
    // display metrics.
    rulerView = new RulerView(RulerActivity.this);
    setContentView(rulerView);
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle savedState) {
    super.onRestoreInstanceState(savedState);
    // Runs after onCreate, so the view normally exists; a missing key reads as 0 and each setter
    // redraws the ruler.
    if (rulerView != null) {
      rulerView.setLineX(savedState.getFloat("lineX"));
      rulerView.setKedu(savedState.getInt("kedu"));
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    // The persistable variant writes the same two keys, so either save path restores identically.
    if (rulerView != null) {
      outState.putFloat("lineX", rulerView.getLineX());
      outState.putInt("kedu", rulerView.getKedu());
    }
    super.onSaveInstanceState(outState, outPersistentState);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    if (rulerView != null) {
      outState.putFloat("lineX", rulerView.getLineX());
      outState.putInt("kedu", rulerView.getKedu());
    }
    super.onSaveInstanceState(outState);
  }
}
