package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's entry point (an ad service is not rebuilt here): no network. init
 * succeeds for a non-empty app id and fails for an empty one.
 */
public class TTAdSdk {

    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(String appId, InitCallback callback) {
        initSuccess = appId != null && !appId.isEmpty();
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "empty app id");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
