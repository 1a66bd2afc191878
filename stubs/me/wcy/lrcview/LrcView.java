package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the LRC lyrics view (not served by a registry): L(text) loads "[mm:ss.xx]line"
 * lyrics, S(ms) shows the line whose time is the latest not after ms.
 */
public class LrcView extends TextView {

    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)](.*)");
    private final TreeMap<Long, String> lines = new TreeMap<>();

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void L(String text) {
        lines.clear();
        for (String line : text.split("\n")) {
            Matcher m = LINE.matcher(line.trim());
            if (m.matches()) {
                double seconds = Long.parseLong(m.group(1)) * 60 + Double.parseDouble(m.group(2));
                lines.put(Math.round(seconds * 1000), m.group(3).trim());
            }
        }
        S(0);
    }

    public void S(long time) {
        Map.Entry<Long, String> line = lines.floorEntry(time);
        // Only the current line is shown in this stub, while the real LrcView draws all the lyrics
        // and scrolls to the current line.
        setText(line == null ? "" : line.getValue());
    }
}
