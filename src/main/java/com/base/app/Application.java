/*
 * Keeps a list of activities so the app can finish all of them and end the process, or check
 * whether an activity with a given class name is registered.
 */
package com.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * app
 */
public class Application extends android.app.Application {

    /**
     * 所有activity的集合
     */
    protected List<Activity> activities = new ArrayList<Activity>();

    public void addActivity(Activity activity) {
        // Duplicates are allowed, and remove drops only the first matching entry.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        activities.clear();
        // The list is cleared before the process is terminated.
        System.exit(0);
    }

    public boolean isActivityOpen(String name) {
        for (Activity activity : activities) {
            // Matching uses the simple class name, so same-named classes in different packages
            // count as a match.
            if (activity.getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
