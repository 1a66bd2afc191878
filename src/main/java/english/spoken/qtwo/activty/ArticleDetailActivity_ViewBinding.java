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
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.iv = Utils.c(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.c(source, R.id.desc, "field 'desc'", TextView.class);
    target.bannerView = Utils.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.c(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }
}
