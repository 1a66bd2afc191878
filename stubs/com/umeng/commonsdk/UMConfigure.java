package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the analytics SDK's setup (an outside service): no network, it keeps what it is given. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;

    /**
     * The context, deviceType and pushSecret are ignored in this stub, unlike in Umeng's SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
