// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission), which no registry serves for AndroidX: a permission
// request. start() answers from the platform's permission state, asking the user first (through a headless
// fragment) when the context is an activity and a permission is not yet granted.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks only for permissions not yet granted, and only when a FragmentActivity is found behind the
 * context; otherwise start answers at once from the current state, so any missing permission goes
 * straight to onDenied, whereas AndPermission starts its own activity to ask from any context.
 */
public class Request {

    private final Context context;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    Request(Context context) {
        this.context = context;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public Request onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = missing();
        FragmentActivity activity = activity();
        if (missing.isEmpty() || activity == null) {
            answer();
            return;
        }
        RequestFragment.of(activity).ask(missing.toArray(new String[0]), this);
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    void answer() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(Arrays.asList(permissions));
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    private FragmentActivity activity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof FragmentActivity ? (FragmentActivity) c : null;
    }

    /** Asks the platform for permissions on behalf of requests and answers them when the user has chosen. */
    public static class RequestFragment extends Fragment {

        private static final String TAG = "AndPermission";
        private final List<Request> pending = new ArrayList<>();

        static RequestFragment of(FragmentActivity activity) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentByTag(TAG);
            if (fragment instanceof RequestFragment) return (RequestFragment) fragment;
            RequestFragment created = new RequestFragment();
            manager.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
            return created;
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, Request request) {
            pending.add(request);
            requestPermissions(permissions, pending.size() & 0xFF);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            int index = requestCode - 1;
            if (index < 0 || index >= pending.size() || pending.get(index) == null) return;
            Request request = pending.set(index, null);
            request.answer();
        }
    }
}
