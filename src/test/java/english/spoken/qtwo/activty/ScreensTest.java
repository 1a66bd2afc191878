/*
 * Each test opens its screen with the Intent a main list tap produces, so the extras match real
 * use: position 3 is the first article, 5 is feedback and 6 is about.
 */
package english.spoken.qtwo.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import english.spoken.qtwo.AppTest;
import english.spoken.qtwo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The article, feedback and about screens, opened from the main screen. */
public class ScreensTest extends AppTest {

    @Test
    public void articleShowsTitleTextAndImage() throws Exception {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, tap(3)).setup().get();
        assertTrue(texts(activity.topBar).contains("经典好文"));
        assertEquals("Learning a Little Every Day", activity.title.getText().toString());
        assertTrue(activity.desc.getText().toString().startsWith("Speaking a new language is a habit."));
        // The image arrives asynchronously, so the test waits until a drawable is set.
        waitFor(() -> activity.iv.getDrawable() != null);
    }

    @Test
    public void feedbackRefusesTwoBlankFieldsAndTakesOne() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, tap(5)).setup().get();
        // A single space counts as blank; with the email also empty, submitting is refused with a
        // toast and the screen stays open.
        activity.etContent.setText(" ");
        click(activity.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // One filled field is enough: the content is still blank, yet submitting now succeeds and
        // the screen finishes.
        activity.etEmail.setText("me@example.com");
        click(activity.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, tap(6)).setup().get();
        assertTrue(texts(activity.topBar).contains("关于我们"));
        assertEquals("V1.1", activity.version.getText().toString());
        activity.topBar.m().performClick();
        assertTrue(activity.isFinishing());
    }
}
