// Stand-in for the helper library's activity stack.
package com.android.app.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's activity stack: the base screens add themselves when created
 * and leave when destroyed; removeActivity finishes the open screens of a class.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void removeActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
