/*
 * Reads the display metrics and turns pixel lengths into dp by dividing by the density; getDpWidth
 * passes the screen's pixel width through that division. For example, 1080 px at density 3.0 gives
 * 360 dp.
 */
package english.spoken.qtwo.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDpWidth(Context context) {
        return getDpHeight(context, getScreenWidth(context));
    }

    /** A length in px, given in dp. */
    public static float getDpHeight(Context context, int px) {
        return px / metrics(context).density;
    }
}
