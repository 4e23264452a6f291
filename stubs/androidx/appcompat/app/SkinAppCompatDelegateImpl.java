// Stand-in for skin-support's SkinAppCompatDelegateImpl (placed by skin-support in the appcompat package), which
// no registry serves: the one member this app calls, written from its caller. It hands on to AppCompat's own
// delegate, one per activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();
    private static boolean watching;

    private SkinAppCompatDelegateImpl() {
    }

    /** The activity's delegate: the same one on every call until the activity is destroyed. */
    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                DELEGATES.put(activity, delegate);
                watch(activity.getApplication());
            }
            return delegate;
        }
    }

    private static void watch(Application application) {
        if (watching || application == null) return;
        watching = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // after the activity's own onDestroy, which still asks for its delegate
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (DELEGATES) {
                        DELEGATES.remove(activity);
                    }
                });
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
        });
    }
}
