/*
 * Fills in a static about screen: getLayoutResId supplies the layout and initViews, both
 * BaseActivity hooks, passes a fixed string to topBar.o, attaches onBackClick to the view
 * topBar.m() returns and sets a fixed version label.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;
import english.spoken.qtwo.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutResId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.o("关于我们");
        topBar.m().setOnClickListener(this::onBackClick);
        version.setText("V1.1");

    }

    private void onBackClick(View view) {
        this.finish();
    }

}
