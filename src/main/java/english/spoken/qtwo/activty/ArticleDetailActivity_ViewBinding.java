/*
 * Binds the six view fields of ArticleDetailActivity to views found by id in source, each through
 * findRequiredViewAsType, which checks that the view exists and has the expected type.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * source is the root the ids are searched under; lookups run in field order, and a missing id
   * throws and stops the remaining lookups.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }

  /**
   * Clears this.target first, then every field the constructor set, so neither the binding nor the
   * activity keeps references to the old view tree after unbinding.
   */
  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.iv = null;
    target.title = null;
    target.desc = null;
    target.bannerView = null;
    target.bannerView2 = null;
  }
}
