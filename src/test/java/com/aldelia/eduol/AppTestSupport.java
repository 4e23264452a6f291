package com.aldelia.eduol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.UserManager;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend stand-in, waiting on the main looper, taps, and signing in as a user does. */
public final class AppTestSupport {
    private static String backendUrl;

    private AppTestSupport() {
    }

    /** Starts the backend stand-in once per JVM and points the app's HTTP clients at it. */
    public static void startBackend() throws Exception {
        if (backendUrl == null) {
            backendUrl = backend.Backend.start(0);
        }
        System.setProperty("eduol.backend", backendUrl);
    }

    /**
     * Runs the main looper until the condition holds (background work posts back to it); its clock moves with the
     * real time waited, so delayed posts come due as on a device. The time allowed is tripled for slow machines.
     */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + 3 * millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The backend stand-in's records, held in memory: what a test changes here, the next answer shows. */
    public static com.google.gson.JsonObject backendData() throws Exception {
        java.lang.reflect.Field db = backend.Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        return (com.google.gson.JsonObject) db.get(null);
    }

    /** Lets pending background work land for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end, millis + 2000);
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Clicks the shown view with that text, or the nearest clickable view around it. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in as the demo user through the app's SMS login screen; the backend stand-in accepts any code. */
    public static void signIn() throws Exception {
        signIn("13800000000");
    }

    public static void signIn(String phone) throws Exception {
        startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(300);
        login.findViewById(R.id.cb_protect).performClick();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_code)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login's answer has arrived once it has opened MainActivity (a user left in UserManager by an
        // earlier test does not count).
        waitFor(() -> UserManager.getInstance().getUserInfo() != null && phone.equals(UserManager.getInstance().getUserInfo().getV().getAccount())
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The first view of that class under the given one (a popup among a screen's views), or null. */
    public static View viewOf(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown row of a list that holds the given text, or null. */
    public static View rowWith(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Like waitFor, and also lets the frame clock run, so that lists lay out the rows of new data. */
    public static void waitForLayout(BooleanSupplier condition, long millis) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, millis);
    }

    /** The text of the latest toast; the app's ToastUtils shows its text in a view of its own. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /** The first fragment of that class anywhere in the activity (child fragments included), waiting for it. */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = fragment(activity.getSupportFragmentManager(), type)) != null, 5000);
        return type.cast(found[0]);
    }

    private static <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Chooses the study module in the main toolbar's popup, as a user does first; the first stage (幼儿) stays. */
    public static void chooseClasses(Activity main) {
        View dismiss = main.findViewById(R.id.iv_pop_alert_login_dismiss);
        if (dismiss != null) {
            dismiss.performClick(); // the sign-in prompt at start
        }
        tap(main, "幼儿");
        waitFor(() -> find(main.getWindow().getDecorView(), "中学") != null, 10000);
        tap(main, "教师资格证");
    }
}
