// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: the headless fragment that
// asks the platform for permissions and reports the answer from the platform's permission state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers each request by re-reading the platform's grant state and ignoring grantResults, unlike
 * the library's fragment, which reads grantResults per permission and also reports whether a
 * rationale should be shown.
 */
public class RxPermissionsFragment extends Fragment {

    private static final String TAG = "RxPermissions";

    interface Callback {
        void onResult(boolean granted);
    }

    private final Map<Integer, Callback> pending = new HashMap<>();
    private int nextCode = 1;

    static RxPermissionsFragment of(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) return (RxPermissionsFragment) fragment;
        RxPermissionsFragment created = new RxPermissionsFragment();
        manager.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
        return created;
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        int code = nextCode++ & 0xFF;
        pending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = pending.remove(requestCode);
        if (callback == null) return;
        boolean granted = permissions.length > 0;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
