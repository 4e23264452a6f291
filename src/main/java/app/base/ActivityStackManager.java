package app.base;

import android.app.Activity;

import com.aldelia.eduol.base.BaseActivity;

import java.util.Stack;

/**
 * @类描述：Activity栈管理. BaseActivity pushes itself in onCreate and hands its finish() here.
 */
public class ActivityStackManager {
    private static volatile ActivityStackManager instance;
    public final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /**
     * Removes the activity and closes it. A BaseActivity is closed through closeActivity(), because
     * its finish() calls back into this method.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).closeActivity();
        } else if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishCurrentActivity() {
        finishActivity(currentActivity());
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
