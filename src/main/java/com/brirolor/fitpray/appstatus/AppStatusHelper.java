/*
 * Keeps a list of foreground and background listeners. The package-private notify methods, called
 * by ActivityLifecycleListener, pass each event to every listener.
 */
package com.brirolor.fitpray.appstatus;

import java.util.ArrayList;
import java.util.List;

/**
 * App 前后台切换通知：ActivityLifecycleListener 在第一个页面可见时通知 onFront，在最后一个页面不可见时通知 onBack。
 */
public class AppStatusHelper {
    private static final AppStatusHelper instance = new AppStatusHelper();
    /**
     * The list has no locking, so adds, removes and notifications share it directly.
     */
    private final List<AppStatusListener> listeners = new ArrayList<>();

    public static AppStatusHelper getInstance() {
        return instance;
    }

    public void addAppStatusListener(AppStatusListener listener) {
        // Adding the same listener twice is ignored, so it is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAppStatusListener(AppStatusListener listener) {
        listeners.remove(listener);
    }

    void notifyFront() {
        // Iterating over a copy lets a listener remove itself or add another inside its callback
        // without a ConcurrentModificationException. Such changes take effect from the next event.
        for (AppStatusListener listener : new ArrayList<>(listeners)) {
            listener.onFront();
        }
    }

    void notifyBack() {
        for (AppStatusListener listener : new ArrayList<>(listeners)) {
            listener.onBack();
        }
    }

    public interface AppStatusListener {
        /**
         * App 回到前台
         */
        void onFront();

        /**
         * App 退到后台
         */
        void onBack();
    }
}
