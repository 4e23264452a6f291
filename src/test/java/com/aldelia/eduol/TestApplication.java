package com.aldelia.eduol;

import app.config.AppConstants;
import app.util.UserManager;
import com.aldelia.eduol.base.BaseApplication;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's own Application for Robolectric. Robolectric calls onTerminate after every test, where BaseApplication
 * ends the process (System.exit); that would end the test JVM, so only that call is left out here. Robolectric also
 * keeps static fields from test to test, so the per-process login store, sign-in flag, preference cache (Blankj's
 * SPUtils), click guards and event bus start afresh, as in a new process. Retrofit picks its platform from java.vm.name, which here is not Dalvik: it
 * is made to pick Android's, as on a device, so that enqueued calls answer on the main thread. The backend stand-in, once
 * started, starts over from its seed, so that no test sees another's writes. At teardown the test's windows are taken down.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        UserManager.instance = null;
        UserManager.store = null;
        AppConstants.isSignedToday = false;
        AppConstants.examTimeBean = null;
        try {
            backend.Backend.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            java.lang.reflect.Field spUtils = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spUtils.setAccessible(true);
            ((java.util.Map<?, ?>) spUtils.get(null)).clear();
            // the click guards, ButterKnife's (re-enabled by a message that a test's end may drop) and the event bus
            app.util.AppHelper.lastClickTime = 0;
            app.employment.util.AppHelper.lastClickTime = 0;
            fresh(com.aldelia.eduol.feature.employment.util.CommonUtils.class, "lastClickTime", 0L);
            fresh(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            fresh(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void fresh(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Windows of the test's activities are taken down, so no layout pass of theirs runs into the next test. */
    @Override
    public void onTerminate() {
        for (android.app.Activity activity : activities) {
            android.view.View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
    }

    private final java.util.List<android.app.Activity> activities = new java.util.ArrayList<>();
    {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
                activities.remove(activity);
            }
        });
    }
}
