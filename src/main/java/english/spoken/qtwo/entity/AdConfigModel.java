/*
 * Is the shape Gson fills from the config answer: a result code, a map of string entries, and the
 * closeAd and vacation numbers.
 */
package english.spoken.qtwo.entity;

import java.util.Map;

/**
 * The config server's answer. closeAd is -1 when the answer does not give it.
 */
public class AdConfigModel {

    private int code;
    private Map<String, String> obj;
    /**
     * The class has a no-arg constructor, so Gson keeps this initializer when the JSON has no
     * closeAd, and -1 stays apart from an explicit 0; vacation has no such marker and reads 0 when
     * absent.
     */
    private int closeAd = -1;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
