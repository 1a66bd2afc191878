/*
 * Gives subclass screens a showBanner that loads one express banner into each container passed in,
 * gated by static timing shared by all screens. Loading is asynchronous: the SDK listener fills a
 * container on success, and the ad's show and click callbacks stamp the times that later calls
 * compare against. One check covers the whole call, so every container in it loads or none does.
 */
package english.spoken.qtwo.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import english.spoken.qtwo.base.BaseActivity;

import java.util.List;

/**
 * A screen that shows banner ads. The timing is static, shared by every screen, and reset by each
 * launch.
 */
public abstract class BannerActivity extends BaseActivity {

    private static final String BANNER_CODE_ID = "946000001";

    /** When a banner was last shown, in ms. */
    public static long lastBannerTime;
    /** When a banner was last tapped, in ms. */
    public static long lastBannerClickTime;
    /** Cleared by a failed banner load, until the next launch. */
    public static boolean bannerEnabled = true;
    /**
     * The gap in ms that must pass since both the last show and the last click; the launcher can
     * replace it from the config's baidu entry in minutes, so 3 gives 180000.
     */
    public static long bannerIntervalMs = 60 * 1000L;

    /**
     * Loads one banner into each container, unless ads are off or a banner was shown or tapped
     * within the interval.
     */
    protected void showBanner(FrameLayout... containers) {
        long now = System.currentTimeMillis();
        // Example with the 60000 ms interval: a banner shown at t=1000 blocks calls before
        // t=61000, and at t=61000 the difference is exactly 60000, which is not less, so loading
        // goes ahead.
        if (AppSettings.adClosed || !bannerEnabled || now - lastBannerTime < bannerIntervalMs
                || now - lastBannerClickTime < bannerIntervalMs) {
            return;
        }
        // The width is in dp and the height keeps a 600:90 ratio, so a 360 dp wide screen asks for
        // a 54 dp high banner.
        float width = ScreenUtils.getDpWidth(this);
        // One loader serves every container, but each container builds its own slot and sends its
        // own request.
        TTAdNative adNative = AdManager.getAdManager().createAdNative(this);
        for (FrameLayout container : containers) {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID)
                    .setExpressViewAcceptedSize(width, width * 90 / 600)
                    .build();
            adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Any load error turns banners off for every screen; nothing in this class
                    // sets it back, and BannerTest shows a new launch does.
                    bannerEnabled = false;
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad of the list is used.
                    TTNativeExpressAd ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            lastBannerClickTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // The interval starts when the ad is shown, not when it loads, so an
                            // ad that loads but never shows blocks nothing.
                            lastBannerTime = System.currentTimeMillis();
                        }
                    });
                    // Clearing first keeps at most one banner in a container when showBanner runs
                    // again for the same screen.
                    container.removeAllViews();
                    container.addView(ad.getExpressAdView());
                    ad.render();
                }
            });
        }
    }
}
