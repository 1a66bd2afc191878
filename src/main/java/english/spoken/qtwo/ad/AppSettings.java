/*
 * Holds process-wide static settings that screens read directly and tests assign directly, so a
 * value set by one launch stays until a later launch overwrites it.
 */
package english.spoken.qtwo.ad;

/**
 * The ad and store settings of this build. The launcher reads them and sets them from the remote
 * config; they live as long as the process.
 */
public class AppSettings {

    /** "1" selects the config request keyed by the package name. */
    public static String status = "1";
    /** The splash ad's code id. */
    public static String codeId = "887000001";
    /** The analytics app key. */
    public static String appKey = "5f0000000000000000000001";
    /**
     * When true, showBanner returns at once; LauncherActivityTest shows the launcher sets it from
     * closeAd and the huawei and status entries.
     */
    public static boolean adClosed;
    /**
     * Taken from the config's vacation value, then forced to 0 by a status entry of "0", or set to
     * the meizu number when one is given.
     */
    public static int vacationMode;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /**
     * The getters only return the public fields, which can also be read and written without them.
     */
    public static String getStatus() {
        return status;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static void setAppName(String appName) {
        AppSettings.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AppSettings.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AppSettings.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AppSettings.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AppSettings.oppo = oppo;
    }

    public static void setThree(String three) {
        AppSettings.three = three;
    }
}
