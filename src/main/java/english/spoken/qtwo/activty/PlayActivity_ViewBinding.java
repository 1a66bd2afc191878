/*
 * Wires PlayActivity's view fields and button clicks: the constructor finds each required view by
 * id in source, casts it to its field type, and routes clicks on btnPlay, btnPre and btnNext to
 * target.onViewClick through DebouncingOnClickListener, which ignores clicks that arrive too soon
 * after another. unbind undoes both the field assignments and the listeners.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;

import me.wcy.lrcview.LrcView;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * The three button views are kept only so unbind can take their listeners off; each listener
   * captures the final target.
   */
  private View viewPlay;
  private View viewPre;
  private View viewNext;

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrcView'", LrcView.class);
    View view;
    // btnPlay is both a field and a click target, so it is found once as a plain View, stored for
    // unbind, then cast with castView for the field.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClick'");
    viewPlay = view;
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPre, "method 'onViewClick'");
    viewPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.seekBar = null;
    target.lrcView = null;
    target.btnPlay = null;
    target.bannerView = null;
    target.bannerView2 = null;
    // Removing the listeners stops them from holding the activity through the captured target
    // after unbind.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewPre.setOnClickListener(null);
    viewPre = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
