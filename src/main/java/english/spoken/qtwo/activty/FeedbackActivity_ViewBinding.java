/*
 * Connects FeedbackActivity's four view fields and its submit click: the constructor finds each
 * view by id in source and routes clicks on btnSubmit to target.onViewClick through a
 * DebouncingOnClickListener, which drops clicks that follow too closely on another. unbind
 * reverses each step.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewSubmit;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etEmail'", EditText.class);

    viewSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    this.target = null;
    target.etContent = null;
    target.topBar = null;
    target.bannerView = null;
    target.etEmail = null;
    // The listener holds the final target captured in the constructor, so it is cleared here to
    // release the activity along with the field references.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
