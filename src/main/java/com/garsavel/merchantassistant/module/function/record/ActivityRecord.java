/*
 * Keeps a process-wide record of live activities, keyed by their exact runtime class, by hooking
 * the application's lifecycle callbacks. Nothing is recorded until registerActivity has been
 * called with the Application. After that, each created activity is stored as a weak reference and
 * removed again when it is destroyed. getActivity looks an activity up by class, and
 * getLastActivity picks the entry just before the newest in insertion order. Both return null
 * rather than a collected activity, and the shared instance comes from getInstance.
 */
package com.garsavel.merchantassistant.module.function.record;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ActivityRecord {
    /**
     * Created lazily by getInstance under the class lock, so concurrent first calls share one
     * instance.
     */
    private static ActivityRecord activityRecord;

    /*
      用来缓存activity，类型是key-value，后面通过key可以找到对应的activity。
     */
    private final Map<Class<?>, WeakReference<Activity>> weakReferences = new LinkedHashMap<>();

    private void addActivity(Activity activity) {
        if (activity != null) {
            // Keeps one entry per class. A second instance of the same class replaces the stored
            // reference, but LinkedHashMap keeps the key's original position, so creating A, B and
            // then another A still leaves the order A, B.
            weakReferences.put(activity.getClass(), new WeakReference<>(activity));
        }
    }

    private void removeActivity(Activity activity) {
        if (activity != null) {
            // Entries leave the map only here; a reference cleared by the garbage collector stays
            // as a key until its destroy callback arrives.
            weakReferences.remove(activity.getClass());
        }
    }

    /**
     * 通过指定的activity类，获取对应的activity
     */
    public Activity getActivity(Class<?> clazz) {
        Activity activity;
        if (null != clazz) {
            for (Map.Entry<Class<?>, WeakReference<Activity>> classWeakReferenceEntry : weakReferences.entrySet()) {
                Map.Entry<Class<?>, WeakReference<Activity>> map = classWeakReferenceEntry;
                Class<?> tempClazz = map.getKey();
                if (null != tempClazz) {
                    // Matching is by class identity, so asking for a superclass of a stored
                    // activity's class returns null.
                    if (tempClazz == clazz) {
                        WeakReference<Activity> reference = map.getValue();
                        if (null != reference) {
                            activity = reference.get();
                            // A cleared reference falls through, and because keys are unique the
                            // loop then ends with null.
                            if (null != activity) {
                                return activity;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 记录数大于2时，获取倒数第二个记录的 Activity
     */
    public Activity getLastActivity() {
        Set<Map.Entry<Class<?>, WeakReference<Activity>>> mEntries = weakReferences.entrySet();
        int size = mEntries.size();

        // Needs more than two entries. With A, B and C, i reaches 1 at B and B is returned; with
        // exactly two entries the result is null.
        if (size > 2) {
            int i = 0;
            for (Map.Entry<Class<?>, WeakReference<Activity>> classWeakReferenceEntry : mEntries) {
                if (i == size - 2) {
                    WeakReference<Activity> reference = classWeakReferenceEntry.getValue();
                    if (null != reference) {
                        Activity activity = reference.get();
                        // If that entry's activity was collected, no later entry matches and the
                        // method returns null.
                        if (null != activity) {
                            return activity;
                        }
                    }
                }
                i++;
            }
        }

        return null;
    }

    public static synchronized ActivityRecord getInstance() {
        if (null == activityRecord) {
            activityRecord = new ActivityRecord();
        }
        return activityRecord;
    }


    /**
     * 注册activity生命周期监听
     */
    public void registerActivity(Application application) {
        if (application != null) {
            // Each call registers a further callback; only the created and destroyed hooks do
            // anything.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    removeActivity(activity);
                }
            });
        }
    }

}
