// Stand-in for XSnow (com.vise.xsnow.permission.PermissionManager): reports each permission that is
// already granted as allowed at once and asks Android for the others through a headless fragment,
// which reports each as allowed, refused, or refused for good (no-ask). Android 6.0+ only.
package com.vise.xsnow.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private Activity activity;

    public static PermissionManager instance() {
        return INSTANCE;
    }

    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void request(OnPermissionCallback callback, String... permissions) {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestAllow(permission);
            } else {
                ask.add(permission);
            }
        }
        if (!ask.isEmpty()) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            fragment.permissions = ask.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }
        activity = null;
    }

    /** Asks for the permissions once it is attached, reports the answers and removes itself. */
    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated after the process was killed: nobody waits for the answer any more
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            for (int i = 0; i < names.length && callback != null; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(names[i]);
                } else if (shouldShowRequestPermissionRationale(names[i])) {
                    callback.onRequestRefuse(names[i]);
                } else {
                    callback.onRequestNoAsk(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
