/*
 * Supplies computation, IO and UI schedulers, plus a transformer that applies schedulers to an
 * Observable chain.
 */
package com.brirolor.fitpray.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();

}
