package english.spoken.qtwo.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import english.spoken.qtwo.AppTest;
import english.spoken.qtwo.MainActivity;
import english.spoken.qtwo.ad.AppSettings;
import english.spoken.qtwo.ad.BannerActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherActivityTest extends AppTest {

    /** Starts the app as a phone does, from the manifest's launcher entry. */
    private static LauncherActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** Launches and waits until the launch has gone to the main screen or shown the splash ad. */
    private static LauncherActivity launchAndSettle() throws InterruptedException {
        LauncherActivity activity = launch();
        waitFor(() -> nextStarted(activity) != null || activity.mSplashContainer.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void adsClosedByConfigGoStraightToMain() throws Exception {
        serve("{'english.spoken.qtwo': {'obj': {'huawei': '1.0'}, 'closeAd': 1}}");
        LauncherActivity activity = launchAndSettle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(AppSettings.adClosed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdShowsAndItsCloseOpensMain() throws Exception {
        serve("{'english.spoken.qtwo': {'obj': {'huawei': '1.0'}, 'closeAd': 0}}");
        LauncherActivity activity = launchAndSettle();
        assertNull(nextStarted(activity));
        assertEquals("广告", texts(activity.mSplashContainer).get(0));
        assertEquals("huawei", UMConfigure.channel);
        waitFor(() -> nextStarted(activity) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
