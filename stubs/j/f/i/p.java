package j.f.i;

/**
 * Stand-in for the HTTP client's GET request builder: n(path) starts one, d(key, value) adds a
 * query parameter.
 */
public class p extends r {

    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, String value) {
        params.put(key, value);
        return this;
    }
}
