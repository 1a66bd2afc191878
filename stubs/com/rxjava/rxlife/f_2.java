package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Stand-in for a request bound to a life: a(observer) runs it on a background thread and hands the
 * result or the error to the observer on the main thread, while the bound activity is alive.
 */
public class f_2<T> {

    private final Callable<T> call;
    private h_2 life;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 life) {
        this.life = life;
        return this;
    }

    public void a(f.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.f(result);
                        observer.a();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }).start();
    }

    private boolean alive() {
        return life == null || life.isAlive();
    }
}
