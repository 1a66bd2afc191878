package english.spoken.qtwo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import english.spoken.qtwo.activty.AboutActivity;
import english.spoken.qtwo.activty.ArticleDetailActivity;
import english.spoken.qtwo.activty.FeedbackActivity;
import english.spoken.qtwo.activty.PlayActivity;
import english.spoken.qtwo.entity.ArticleEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    /** Taps the entry at this position and gives the screen that it opens. */
    private static Intent tap(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenLessonsArticlesFeedbackAndAbout() {
        Intent lesson = tap(2);
        assertEquals(PlayActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(2, lesson.getIntExtra("position", -1));
        Intent article = tap(4);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Don't Be Afraid of Mistakes", ((ArticleEntity) article.getSerializableExtra("entity")).getTitle());
        assertEquals(FeedbackActivity.class.getName(), tap(5).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(6).getComponent().getClassName());
    }
}
