/*
 * Binds LauncherActivity's splash container: the constructor finds the FrameLayout with id
 * splash_container in source, and unbind drops the stored target and then nulls that field.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import english.spoken.qtwo.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    this.target = null;
    target.mSplashContainer = null;
  }
}
