/*
 * Builds the main list from three sources in a fixed order: one entry per lesson file under the
 * lrc assets, one per article parsed from articles.json, then feedback and about. add fills titles
 * and actions together, so a row's position in the adapter is also the index of its action.
 */
package english.spoken.qtwo;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;

import english.spoken.qtwo.activty.AboutActivity;
import english.spoken.qtwo.activty.ArticleDetailActivity;
import english.spoken.qtwo.activty.FeedbackActivity;
import english.spoken.qtwo.activty.PlayActivity;
import english.spoken.qtwo.base.BaseActivity;
import english.spoken.qtwo.entity.ArticleEntity;
import english.spoken.qtwo.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: one entry per lesson, one per article, then feedback and about.
 */
public class MainActivity extends BaseActivity {

    private final List<String> titles = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        try {
            // setAssetList sorts the names in place by their leading number, so position i is the
            // i-th lesson in numeric order, and that index is what PlayActivity receives.
            List<String> lessons = Arrays.asList(getAssets().list("lrc"));
            AppUtils.setAssetList(lessons);
            for (int i = 0; i < lessons.size(); i++) {
                int position = i;
                String lesson = lessons.get(i);
                // The shown number is the text before the first dot, so "10.lrc" becomes lesson
                // 10.
                add("常用英语口语" + lesson.substring(0, lesson.indexOf(".")), () -> PlayActivity.start(this, position));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String articles = AppUtils.readAsset(context, "articles.json");
        for (ArticleEntity entity : new Gson().fromJson(articles, ArticleEntity[].class)) {
            add(entity.getTitle(), () -> ArticleDetailActivity.start(this, entity));
        }
        add("意见反馈", () -> startActivity(new Intent(this, FeedbackActivity.class)));
        add("关于我们", () -> startActivity(new Intent(this, AboutActivity.class)));

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // This relies on titles and actions growing in step; an entry added to one list but not
        // the other would shift every later tap.
        list.setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
    }

    private void add(String title, Runnable action) {
        titles.add(title);
        actions.add(action);
    }
}
