package j.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP client's request (not served by a registry): a GET of a path under the
 * base URL, with query parameters. The base URL is the system property "config.server", by
 * default the config server stand-in on this machine.
 */
public abstract class r {

    private final String path;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected r(String path) {
        this.path = path;
    }

    /** The request, run later, with the JSON body parsed into the given class. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> new Gson().fromJson(get(), type));
    }

    private String get() throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty("config.server", "http://localhost:8520/")).append(path);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
