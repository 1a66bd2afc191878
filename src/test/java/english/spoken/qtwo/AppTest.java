/*
 * Base for the Robolectric tests. Before each test it starts one shared config server on a free
 * port the first time, points the config.server property at it, serves {} and puts back the static
 * settings that tests change. The helpers let a subclass swap the served JSON, pump the main
 * looper until a condition holds, tap a main list entry and get the Intent it starts, click views
 * and collect visible texts.
 */
package english.spoken.qtwo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import configserver.ConfigServer;

import english.spoken.qtwo.ad.AppSettings;
import english.spoken.qtwo.ad.BannerActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app in Robolectric against the config server stand-in, with the settings reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Read when the class loads, before any test changes it, so each reset can put back the
     * built-in code id.
     */
    private static final String CODE_ID = AppSettings.codeId;
    private static Path data;

    @Before
    public void resetSettings() throws IOException {
        // data is static, so the temp file and the server are made once and reused by every later
        // test in the JVM; port 0 lets the system choose a free port.
        if (data == null) {
            data = Files.createTempFile("configs", ".json");
            int port = ConfigServer.start(0, data).getAddress().getPort();
            System.setProperty("config.server", "http://localhost:" + port + "/");
        }
        serve("{}");
        AppSettings.status = "1";
        AppSettings.codeId = CODE_ID;
        AppSettings.adClosed = false;
        AppSettings.vacationMode = 0;
        BannerActivity.bannerIntervalMs = 60 * 1000L;
    }

    /** Makes the config server answer from this data. */
    protected static void serve(String json) throws IOException {
        Files.writeString(data, json);
    }

    /** Runs the main looper, with time passing, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds, each advancing looper time by 100 ms and sleeping 10 ms of real time
        // so background work such as HTTP requests can finish; that caps a wait at 40 s of looper
        // time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the entry at this position and gives the screen that it opens. */
    protected static Intent tap(int position) {
        // A fresh main screen is built on every call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // Clearing earlier starts makes the returned Intent the one this tap started.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(list).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view, and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        // Runs only the tasks already due, without advancing the clock, so delayed posts stay
        // pending.
        ShadowLooper.idleMainLooper();
    }

    protected static Intent nextStarted(Activity activity) {
        // Peeking leaves the Intent queued, unlike the get used by tap, so it can be read again.
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The texts shown under a view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A Button is a TextView, so its text counts; only the TextView's own visibility is
        // checked, and the children of a hidden group are still visited.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
