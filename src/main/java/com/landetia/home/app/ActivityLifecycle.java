/*
 * Tracks the activity in the foreground by registering itself for the application's activity
 * lifecycle callbacks, setting the reference on resume and clearing it on pause. When no tracked
 * activity is set, getCurrentActivity falls back to reading the framework's internal activity
 * records through reflection. On each resume it also checks a flag kept by TimeChangeReceiver and,
 * when the clock was changed while automatic time is off, shows a warning dialog on the resumed
 * activity.
 */
package com.landetia.home.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.util.ArrayMap;

import com.landetia.home.receiver.TimeChangeReceiver;
import com.landetia.home.view.dialog.YAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    /**
     * Only lifecycle events that happen after this registration reach the callbacks below.
     */
    public ActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);

    }

    /**
     * 获取栈顶的activity
     */
    public Activity getCurrentActivity() {
        // Between one activity's pause and the next one's resume the field is null, and the
        // reflective lookup covers that gap.
        if (currentActivity != null)
            return currentActivity;
        return getTopActivity();
    }

    /**
     * activity 创建
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * activity 启动
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    /*** activity 运行 */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        if (TimeChangeReceiver.TIME_SET) {
            // The flag is reset before the setting is checked, so one time change produces at most
            // one warning, even when automatic time is on.
            TimeChangeReceiver.TIME_SET = false;
            try {
                // An AUTO_TIME value of 1 means the clock is set automatically, so no warning is
                // needed; a missing setting is caught and the dialog is still shown.
                if (Settings.Global.getInt(currentActivity.getContentResolver(), Settings.Global.AUTO_TIME) == 1) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            new YAlertDialog.Builder(activity).setTitle("提示").setMessage("手机时间修改，可能导致无法开门！")
                    .setPositive("确定", (view) -> {
                    }).create().show();
        }
    }

    /*** activity 后台 */
    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = null;
    }

    /**
     * activity 停止
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * activity 销毁
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * activity 提供保存现场
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * 获取 栈顶的 activity
     */
    public Activity getTopActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map activities = (ArrayMap) activitiesField.get(activityThread);
            if (activities.size() < 1)
                return null;

            // The first record whose paused field is false is returned as the foreground activity;
            // any reflection failure lands in the catch and ends in null.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }
}
