/*
 * Sends a target string to every registered listener through a process-wide singleton; callers
 * register, unregister, and call notify with the current target.
 */
package com.brirolor.fitpray.observerModule;

import java.util.HashSet;

public class TargetHelper {

    private static final TargetHelper ourInstance = new TargetHelper();

    public static TargetHelper getInstance() {
        return ourInstance;
    }

    private TargetHelper() {
        targetListeners = new HashSet<>();
    }

    private HashSet<TargetListener> targetListeners;

    public void registerListener(TargetListener targetListener){
        if (!targetListeners.contains(targetListener)){
            targetListeners.add(targetListener);
        }
    }

    public void unRegisterListener(TargetListener targetListener){
        if (targetListeners.contains(targetListener)){
            targetListeners.remove(targetListener);
        }
    }

    public void notify(String target){
        // The HashSet is iterated directly, so the order of calls is unspecified, and a listener
        // must not register or unregister from inside onCurrentTarget.
        for (TargetListener listener : targetListeners) {
            listener.onCurrentTarget(target);
        }
    }

    public interface TargetListener{
         void onCurrentTarget(String target);
    }
}
