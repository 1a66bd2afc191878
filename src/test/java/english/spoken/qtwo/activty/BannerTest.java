/*
 * Checks banners on the article screen, which has two containers. Before each test a config with
 * closeAd 0 is served and the app is launched, which also resets the banner flag. The cases cover
 * both containers filling, the closed flag and the show and click intervals blocking loads, and a
 * failed load turning banners off until the next launch.
 */
package english.spoken.qtwo.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import english.spoken.qtwo.AppTest;
import english.spoken.qtwo.ad.AppSettings;
import english.spoken.qtwo.ad.BannerActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class BannerTest extends AppTest {

    @Before
    public void launchWithAdsOn() throws Exception {
        serve("{'english.spoken.qtwo': {'obj': {}, 'closeAd': 0}}");
        LauncherActivityTest.launchAndSettle();
    }

    /** Opens an article and gives the texts of its two banner containers. */
    private static List<List<String>> banners() {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, tap(3)).setup().get();
        // Runs the work the screen posted, so the containers are filled before they are read.
        ShadowLooper.idleMainLooper();
        return Arrays.asList(texts(activity.bannerView), texts(activity.bannerView2));
    }

    @Test
    public void articleShowsABannerInBothContainers() {
        List<String> ad = Collections.singletonList("广告");
        assertEquals(Arrays.asList(ad, ad), banners());
    }

    @Test
    public void noBannerWhileAdsClosedOrWithinTheInterval() {
        List<List<String>> none = Arrays.asList(Collections.emptyList(), Collections.emptyList());
        AppSettings.adClosed = true;
        assertEquals(none, banners());
        AppSettings.adClosed = false;
        // This opening shows banners and stamps lastBannerTime, so the next opening within the
        // minute gets none.
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, tap(3)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(none, banners());
        // Moving the show time back one interval ends that wait; the click then stamps
        // lastBannerClickTime, which blocks the next load by itself.
        BannerActivity.lastBannerTime -= BannerActivity.bannerIntervalMs;
        click(activity.bannerView.getChildAt(0));
        assertEquals(none, banners());
        // With both times a full interval old, loading works again.
        BannerActivity.lastBannerClickTime -= BannerActivity.bannerIntervalMs;
        assertFalse(banners().get(0).isEmpty());
    }

    @Test
    public void failedLoadDisablesBannersUntilTheNextLaunch() throws Exception {
        // After this init with an empty id, the test expects the next load to report an error.
        TTAdSdk.init("", new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        assertEquals(Collections.emptyList(), banners().get(0));
        assertFalse(BannerActivity.bannerEnabled);
        // A fresh launch sets bannerEnabled back to true, and banners load again.
        LauncherActivityTest.launchAndSettle();
        assertTrue(BannerActivity.bannerEnabled);
        assertFalse(banners().get(0).isEmpty());
    }
}
