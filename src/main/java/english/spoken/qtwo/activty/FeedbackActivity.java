/*
 * Collects feedback text from two input fields and checks them when the submit button is clicked,
 * before closing the screen. The submit click arrives through onViewClick, whose listener
 * FeedbackActivity_ViewBinding installs; the view from topBar.m() just finishes the activity.
 */
package english.spoken.qtwo.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;
import english.spoken.qtwo.ad.BannerActivity;

public class FeedbackActivity extends BannerActivity {

    /**
     * etContent holds the message.
     */
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Named etEmail but bound to the etContent1 id, as the binding class also does.
     */
    @BindView(R.id.etContent1)
    EditText etEmail;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.m().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String email = etEmail.getText().toString();
                String msg = etContent.getText().toString();
                // Rejects only when both fields are blank after trimming; for example, a filled
                // email field with an empty message still passes on to the success toast and
                // finish.
                if (email.trim().isEmpty() && msg.trim().isEmpty()) {
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                this.finish();

                break;
        }
    }


}
