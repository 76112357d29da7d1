/*
 * Tracks the most recent activity as the top page and counts started activities to report
 * foreground and background changes to AppStatusHelper. It receives calls only once registered as
 * lifecycle callbacks on the Application. All callbacks arrive on the main thread, so the counter
 * needs no locking.
 */
package com.brirolor.fitpray.appstatus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 记录最上层的页面，并统计可见页面数判断 App 前后台。
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so a finished activity can still be garbage collected even if its destroy callback
     * does not clear this reference.
     */
    private WeakReference<Activity> topActivity;
    private int startedCount = 0;

    public Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Set on create as well as on resume, so a page is already returned by getTopActivity
        // during its own onCreate.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Only the step from 0 to 1 notifies. Moving between pages never reaches 0 because the
        // next page starts before the previous one stops. Example: A starts (1, front), B starts
        // (2), A stops (1), and no event fires.
        if (startedCount == 1) {
            AppStatusHelper.getInstance().notifyFront();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        // Background is reported only when the count returns to 0, for example when Home stops the
        // last visible page.
        if (startedCount == 0) {
            AppStatusHelper.getInstance().notifyBack();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compared by identity, so destroying a page that is not on top leaves the reference in
        // place.
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }
}
