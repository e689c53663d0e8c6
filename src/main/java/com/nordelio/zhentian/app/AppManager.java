package com.nordelio.zhentian.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide stack of the open activities. Screens add themselves in onCreate; the back buttons
 * and "done" paths close a screen through finishActivity / removeActivity / unregister, which take
 * it off the stack and finish it. Logout and the "logged in elsewhere" dialog close them all.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Older spelling of {@link #getInstance()}.
     */
    public static AppManager getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes the activity off the stack and finishes it (the result set before is delivered).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activities.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Same as {@link #finishActivity(Activity)}: the callers use it to close their screen.
     */
    public void removeActivity(Activity activity) {
        finishActivity(activity);
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public void unregister(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Leaves the given screen.
     */
    public void exit(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Finishes every activity on the stack, newest first, and empties it.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        finishAllActivity();
    }
}
