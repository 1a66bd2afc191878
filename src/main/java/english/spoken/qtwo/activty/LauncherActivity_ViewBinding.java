package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import english.spoken.qtwo.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Only the splash container is bound, and jumpToMain still null-checks it before use.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
