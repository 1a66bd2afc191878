/*
 * Starts the ad SDK with a fixed app id and returns the SDK's shared manager, which BannerActivity
 * uses to create its banner loaders.
 */
package english.spoken.qtwo.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with this app's id and hands out its manager.
 */
public class AdManager {

    private static final String APP_ID = "5000001";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(APP_ID, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
