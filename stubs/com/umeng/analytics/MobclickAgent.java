package com.umeng.analytics;

/** Stand-in for the analytics SDK's page tracking (an outside service): it keeps the mode it is given. */
public class MobclickAgent {

    /**
     * Only AUTO exists in this stub, while Umeng's PageMode also has MANUAL.
     */
    public enum PageMode { AUTO }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
