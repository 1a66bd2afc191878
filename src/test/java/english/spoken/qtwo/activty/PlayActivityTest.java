/*
 * Checks the lesson player, opened with the Intent from a main list tap. Each test waits for the
 * pause icon as the sign that playback started. It then checks that the lyric follows the seek
 * bar, that play and pause toggle, that previous and next wrap over the three lessons, that
 * releasing the bar seeks, that completion resets, that leaving before the delayed start does not
 * crash, and that asset names sort by number.
 */
package english.spoken.qtwo.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import english.spoken.qtwo.AppTest;
import english.spoken.qtwo.R;
import english.spoken.qtwo.util.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlayActivityTest extends AppTest {

    @Before
    public void tracksLastEightSeconds() {
        // Every source reports 8000 ms of length and no preparation delay, so a lesson plays
        // through in 8 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
    }

    /** Opens lesson i as the main screen does, and waits until it plays. */
    private static PlayActivity play(int i) throws InterruptedException {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, tap(i)).setup().get();
        waitFor(() -> icon(activity) == R.mipmap.pause_icon);
        return activity;
    }

    private static int icon(PlayActivity activity) {
        // Compares the resource the background drawable was made from, which tells the play and
        // pause icons apart.
        return shadowOf(activity.btnPlay.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playsLessonWithLyricsInStep() throws Exception {
        PlayActivity activity = play(1);
        // Position 1 is the second lesson in sorted order, "2", so the title ends in 2.
        assertTrue(texts(activity.topBar).contains("常用英语口语2"));
        waitFor(() -> activity.seekBar.getProgress() >= 3200);
        // Once the bar is at or past 3200 ms, the shown line is the one for that time.
        assertEquals("Go straight and turn left.", activity.lrcView.getText().toString());
    }

    @Test
    public void playPauseToggles() throws Exception {
        PlayActivity activity = play(0);
        click(activity.btnPlay);
        assertEquals(R.mipmap.play_icon, icon(activity));
        int paused = activity.seekBar.getProgress();
        // While paused, a second of looper time must not move the bar.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(paused, activity.seekBar.getProgress());
        click(activity.btnPlay);
        assertEquals(R.mipmap.pause_icon, icon(activity));
    }

    @Test
    public void previousAndNextWrapAround() throws Exception {
        PlayActivity activity = play(0);
        click(activity.findViewById(R.id.btnPre));
        // Previous from the first lesson wraps to the last, lesson 10; next from there wraps back
        // to lesson 1.
        assertTrue(texts(activity.topBar).contains("常用英语口语10"));
        click(activity.findViewById(R.id.btnNext));
        assertTrue(texts(activity.topBar).contains("常用英语口语1"));
    }

    @Test
    public void releasingTheSeekBarSeeksAndCompletionResets() throws Exception {
        PlayActivity activity = play(1);
        activity.seekBar.setProgress(6000);
        // Setting the progress alone does not seek; the release callback does, and the lyric jumps
        // at once to the line for 6000 ms.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        assertEquals("Thank you very much.", activity.lrcView.getText().toString());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After 400 ms the bar has gone on from 6000 instead of falling back.
        assertTrue(activity.seekBar.getProgress() >= 6000);
        // On reaching the 8000 ms end the icon returns to play, the bar goes back to 0 and the
        // first line shows again.
        waitFor(() -> icon(activity) == R.mipmap.play_icon);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals("Excuse me, where is the station?", activity.lrcView.getText().toString());
    }

    @Test
    public void leavingBeforeTheDelayedStartDoesNotCrash() {
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, tap(0)).setup();
        controller.pause().stop().destroy();
        // Leaves the looper 400 ms to run the delayed start after the screen is destroyed; the
        // test passes if nothing throws.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    @Test
    public void assetListsAreOrderedByNumber() {
        List<String> names = Arrays.asList("10.mp3", "2.mp3", "1.mp3");
        AppUtils.setAssetList(names);
        // Plain string order would put "10.mp3" before "2.mp3".
        assertEquals(Arrays.asList("1.mp3", "2.mp3", "10.mp3"), names);
    }
}
