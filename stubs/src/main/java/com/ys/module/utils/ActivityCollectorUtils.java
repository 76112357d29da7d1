// Stand-in for com.ys.module.utils.ActivityCollectorUtils (a private helper library that no registry serves):
// the list of open activities, which the base activity adds to on create and removes from on destroy.
package com.ys.module.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollectorUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** True when an open activity is of exactly this class. */
    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) return activity;
        }
        return null;
    }

    public static Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static int getActivityNum() {
        return activities.size();
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
