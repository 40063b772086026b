/*
 * Keeps one shared list of open activities. Activities are registered with addActivity and dropped
 * with removeActivity, and finishAllActivity closes whatever remains. Only getInstance is
 * synchronized; the list itself has no locking.
 */
package com.dorlaria.driver.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的页面，退出登录时一次全部关闭
 */
public class ActivityUtils {

    private static ActivityUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Skips null and duplicates, so registering the same activity twice still leaves one
        // entry.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面并清空列表
     */
    public void finishAllActivity() {
        //复制一份再遍历，finish 时 onDestroy 会调用 removeActivity
        List<Activity> copy = new ArrayList<>(activities);
        // The list is cleared before finishing, so removeActivity calls made during finish find
        // nothing, and the list ends empty.
        activities.clear();
        for (Activity activity : copy) {
            // Activities already closing are skipped, so finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
