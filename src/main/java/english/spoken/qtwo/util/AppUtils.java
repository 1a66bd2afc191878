/*
 * Static asset helpers: one orders lesson file names by their numeric prefix, the other reads a
 * whole asset file into one string.
 */
package english.spoken.qtwo.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

public class AppUtils {

    /**
     * Orders asset names in place by the number before the first dot, so "2.lrc" comes before
     * "10.lrc".
     */
    public static void setAssetList(List<String> list) {
        // A name with no dot or with a non-numeric prefix throws; names with the same number keep
        // their order, because List.sort is stable.
        list.sort(Comparator.comparingInt(name -> Integer.parseInt(name.substring(0, name.indexOf('.')))));
    }

    /** An asset's text, read as UTF-8; empty when it can't be read. */
    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1, so a file of any size is read whole
            // before it is decoded.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get an empty string on failure, never null, and try-with-resources has
            // already closed the stream.
            return "";
        }
    }
}
