/*
 * Singleton that hands out RxJava schedulers. applySchedulers builds a transformer that subscribes
 * a request observable on the io pool and delivers its results on the Android main thread.
 */
package com.brirolor.fitpray.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built instance
     * to other threads.
     */
    private static volatile SchedulerProvider instance;

    public static SchedulerProvider getInstance() {
        if (instance == null) {
            synchronized (SchedulerProvider.class) {
                if (instance == null) {
                    instance = new SchedulerProvider();
                }
            }
        }
        return instance;
    }

    private SchedulerProvider() {
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where the upstream request work runs, and observeOn moves every later
        // event to the main thread, so subscribers may touch views.
        return observable -> observable.subscribeOn(io()).observeOn(ui());
    }
}
