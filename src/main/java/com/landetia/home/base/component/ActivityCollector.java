package com.landetia.home.base.component;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Activity管理。AbstractSimpleActivity adds each activity when created and removes it
 * when destroyed.
 */
public class ActivityCollector {

    private final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static ActivityCollector getInstance() {
        return ActivityCollectorHolder.INSTANCE;
    }

    private static class ActivityCollectorHolder {
        private static final ActivityCollector INSTANCE = new ActivityCollector();
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出账号: closes every live activity. The login screen started just before is not created yet,
     * so it stays.
     */
    public void exitAccount() {
        finishAll();
    }

    /**
     * 退出应用: closes every live activity, which ends the app's task.
     */
    public void exitApp() {
        finishAll();
    }

    private synchronized void finishAll() {
        // A copy, because finishing may remove entries while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
