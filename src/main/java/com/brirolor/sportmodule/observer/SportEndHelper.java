/*
 * Keeps one process-wide list of listeners that are told when a workout has ended. Pages register
 * and unregister, and notifySportEnd calls each one in registration order. Registering the same
 * listener twice keeps a single entry.
 */
package com.brirolor.sportmodule.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动结束的通知：运动记录保存后告诉注册的页面（如运动模式页刷新总里程）。
 */
public class SportEndHelper {
    private static final SportEndHelper instance = new SportEndHelper();
    private final List<SportEndListener> listeners = new ArrayList<>();

    public static SportEndHelper getInstance() {
        return instance;
    }

    public void registerListener(SportEndListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(SportEndListener listener) {
        listeners.remove(listener);
    }

    /**
     * 运动结束、记录已保存
     */
    public void notifySportEnd() {
        // Looping over a copy lets a listener unregister itself or others from inside the callback
        // without a ConcurrentModificationException. A listener removed mid-loop still receives
        // this round's call.
        for (SportEndListener listener : new ArrayList<>(listeners)) {
            listener.onSportEnd();
        }
    }

    public interface SportEndListener {
        void onSportEnd();
    }
}
