/*
 * Shows one article passed in by another screen: start packs an ArticleEntity into the intent, and
 * initViews reads it back, fills the title and body text views, loads the image URL into iv with
 * Glide and hands both banner containers to BannerActivity.showBanner. The view from topBar.m()
 * finishes the activity on click.
 */
package english.spoken.qtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;
import english.spoken.qtwo.ad.BannerActivity;
import english.spoken.qtwo.entity.ArticleEntity;

public class ArticleDetailActivity extends BannerActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    private ArticleEntity entity;

    public static void start(Context from, ArticleEntity entity) {
        Intent intent = new Intent(from, ArticleDetailActivity.class);
        intent.putExtra("entity", entity);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        topBar.o("经典好文");
        topBar.m().setOnClickListener(this::onBackClick);
        // Reads the extra under the same "entity" key that start writes; if the activity is opened
        // without it, entity is null and the next line throws.
        entity = (ArticleEntity) getIntent().getSerializableExtra("entity");
        title.setText(entity.getTitle());
        desc.setText(entity.getArticle());
        Glide.with(context)
                .load(entity.getImgUrl())
                .into(iv);

        showBanner(bannerView, bannerView2);
    }

    private void onBackClick(View view) {
        this.finish();
    }
}
