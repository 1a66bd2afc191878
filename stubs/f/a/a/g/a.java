package f.a.a.g;

/**
 * Stand-in for the HTTP client's observer: on the main thread, f(result) then a() on success, or
 * onError(e).
 */
public interface a<T> {

    void a();

    void f(T result);

    void onError(Throwable e);
}
