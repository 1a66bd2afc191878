/*
 * Drives LauncherActivity through launches against served configs and checks what each config does
 * to the static settings and where the launch goes: straight to the main screen or through the
 * splash ad. A launch counts as settled once the activity is finishing or its splash container is
 * visible. The stored status chooses which of two config requests is made, and the tests also
 * cover a server that keeps failing and an intent that only brings the task to the front.
 */
package english.spoken.qtwo.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherActivityTest extends AppTest {

    /** Starts the app as a phone does, from the manifest's launcher entry. */
    private static LauncherActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Drops starts left from earlier launches in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The intent comes from the package manager, so the manifest's launcher entry is checked
        // as well.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** Launches and waits until the launch has gone to the main screen or shown the splash ad. */
    static LauncherActivity launchAndSettle() throws InterruptedException {
        LauncherActivity activity = launch();
        // Either state means the config has been handled: finishing means the launcher went on to
        // main, and a visible splash container means an ad is up.
        waitFor(() -> activity.isFinishing() || activity.mSplashContainer.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void adsClosedByConfigGoStraightToMain() throws Exception {
        // closeAd 1 wins over the huawei entry, so the launch skips the ad.
        serve("{'english.spoken.qtwo': {'obj': {'huawei': '1.0'}, 'closeAd': 1}}");
        LauncherActivity activity = launchAndSettle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(AppSettings.adClosed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdShowsAndItsCloseOpensMain() throws Exception {
        serve(Files.readString(Paths.get("stubs/configserver/configs.json")));
        LauncherActivity activity = launchAndSettle();
        // Nothing is started while the ad is up; main opens only after the ad closes, which
        // waitFor reaches by advancing looper time.
        assertNull(nextStarted(activity));
        assertEquals("广告", texts(activity.mSplashContainer).get(0));
        // With this config the analytics channel is huawei.
        assertEquals("huawei", UMConfigure.channel);
        waitFor(() -> nextStarted(activity) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Launches with this config served under the key that the stored status selects. */
    private static void launchWith(String status, String key, String config) throws Exception {
        // Status "1" makes the launcher ask for the package-name key; any other status, such as
        // "7", asks for the key equal to the status.
        AppSettings.status = status;
        serve("{'" + key + "': " + config + "}");
        launchAndSettle();
    }

    private static void assertAdClosed(boolean expected, String status, String key, String config) throws Exception {
        // Starting from the opposite value proves the launch itself wrote adClosed.
        AppSettings.adClosed = !expected;
        launchWith(status, key, config);
        // The config is the failure message, so a failing case names itself.
        assertEquals(config, expected, AppSettings.adClosed);
    }

    @Test
    public void adClosedRuleForBothRequests() throws Exception {
        String app = "english.spoken.qtwo";
        // huawei follows closeAd when given, else its entry equal to "1.1"
        assertAdClosed(false, "1", app, "{'obj': {'huawei': '1.1'}, 'closeAd': 0}");
        assertAdClosed(true, "1", app, "{'obj': {'huawei': '1.1'}}");
        assertAdClosed(false, "1", app, "{'obj': {'huawei': '1.0'}}");
        assertAdClosed(true, "1", app, "{'closeAd': 1}");
        // status "0" with the entry "1.1" closes ads whatever closeAd says
        assertAdClosed(true, "7", "7", "{'obj': {'status': '0', 'huawei': '1.1'}, 'closeAd': 0}");
        assertAdClosed(false, "7", "7", "{'obj': {'status': '1', 'huawei': '1.1'}, 'closeAd': 0}");
        // an unknown key answers 404, and only closeAd decides
        assertAdClosed(false, "7", "8", "{'closeAd': 1}");
        // without a code id the status is not asked and ads are off
        AppSettings.codeId = "";
        assertAdClosed(true, "7", app, "{'closeAd': 0}");
    }

    @Test
    public void statusZeroThenMeizuOverrideVacation() throws Exception {
        // vacation 1 alone gives 1; a status entry of "0" forces 0; status "0" with a meizu entry
        // of "2" gives 2.
        launchWith("1", "english.spoken.qtwo", "{'obj': {}, 'vacation': 1}");
        assertEquals(1, AppSettings.vacationMode);
        launchWith("1", "english.spoken.qtwo", "{'obj': {'status': '0'}, 'vacation': 1}");
        assertEquals(0, AppSettings.vacationMode);
        launchWith("7", "7", "{'obj': {'status': '0', 'meizu': '2'}, 'vacation': 1}");
        assertEquals(2, AppSettings.vacationMode);
    }

    @Test
    public void baiduSetsTheBannerIntervalInMinutes() throws Exception {
        // baidu is in minutes: 3 gives 3 × 60 × 1000 = 180000 ms. A non-number leaves the previous
        // value, so 180000 remains, and 40000 gives 2400000000, which is past int range and so
        // needs long arithmetic.
        launchWith("1", "english.spoken.qtwo", "{'obj': {'baidu': '3'}}");
        assertEquals(180000L, BannerActivity.bannerIntervalMs);
        launchWith("7", "7", "{'obj': {'baidu': 'x'}}");
        assertEquals(180000L, BannerActivity.bannerIntervalMs);
        launchWith("1", "english.spoken.qtwo", "{'obj': {'baidu': '40000'}}");
        assertEquals(2400000000L, BannerActivity.bannerIntervalMs);
    }

    @Test
    public void threeFailedTriesThenGoesOn() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each request is counted and answered with 500 and no body.
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        String server = System.getProperty("config.server");
        // The launcher is pointed at the failing server; finally restores the shared one and stops
        // this server even when an assertion fails.
        System.setProperty("config.server", "http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            AppSettings.adClosed = true;
            LauncherActivity activity = launchAndSettle();
            // The launcher tries exactly three times and then still goes on to main.
            assertEquals(3, tries.get());
            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        } finally {
            System.setProperty("config.server", server);
            failing.stop(0);
        }
    }

    @Test
    public void broughtToFrontOnlyFinishes() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT, which Android sets when an existing task is brought
        // forward, the launcher only finishes and starts nothing.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted(activity));
    }
}
