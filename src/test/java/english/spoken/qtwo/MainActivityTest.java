/*
 * Checks that each kind of main list entry starts the right screen with the right extra. With the
 * test assets, positions 0 to 2 are lessons, 3 and 4 are articles, 5 is feedback and 6 is about.
 */
package english.spoken.qtwo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import english.spoken.qtwo.activty.AboutActivity;
import english.spoken.qtwo.activty.ArticleDetailActivity;
import english.spoken.qtwo.activty.FeedbackActivity;
import english.spoken.qtwo.activty.PlayActivity;
import english.spoken.qtwo.entity.ArticleEntity;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void entriesOpenLessonsArticlesFeedbackAndAbout() {
        Intent lesson = tap(2);
        assertEquals(PlayActivity.class.getName(), lesson.getComponent().getClassName());
        // The extra is the lesson's index in the sorted list, not the number in its file name.
        assertEquals(2, lesson.getIntExtra("position", -1));
        Intent article = tap(4);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The whole article travels as a Serializable extra, so its title can be read back from
        // the Intent.
        assertEquals("Don't Be Afraid of Mistakes", ((ArticleEntity) article.getSerializableExtra("entity")).getTitle());
        assertEquals(FeedbackActivity.class.getName(), tap(5).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(6).getComponent().getClassName());
    }
}
