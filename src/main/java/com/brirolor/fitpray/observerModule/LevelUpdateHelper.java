/*
 * Holds a process-wide set of listeners and calls each of them, with no arguments, whenever
 * notifyLevelUpdate is fired; UpdateLevelDataService fires it after saving a new step total and
 * level.
 */
package com.brirolor.fitpray.observerModule;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LevelUpdateHelper {

    private static final LevelUpdateHelper ourInstance = new LevelUpdateHelper();

    /**
     * A CopyOnWriteArraySet, so notifyLevelUpdate walks a snapshot: listeners added or removed
     * from inside onLevelUpdate take effect only on the next notification.
     */
    private Set<LevelUpdateListener> levelUpdateListener;

    public static LevelUpdateHelper getInstance() {
        return ourInstance;
    }

    public LevelUpdateHelper() {
        levelUpdateListener = new CopyOnWriteArraySet<>();
    }

    public void registerListener(LevelUpdateListener listener) {
        if (!levelUpdateListener.contains(listener)) {
            levelUpdateListener.add(listener);
        }
    }

    public void unRegisterListener(LevelUpdateListener listener) {
        if (levelUpdateListener.contains(listener)) {
            levelUpdateListener.remove(listener);
        }
    }

    public void notifyLevelUpdate() {
        for (LevelUpdateListener levelUpdateListener : levelUpdateListener) {
            levelUpdateListener.onLevelUpdate();
        }
    }

    public interface LevelUpdateListener {
        void onLevelUpdate();
    }
}
