/* Stand-in for XXPermissions 5.x/6.0 (com.hjq.permissions, not served by the registry): headless fragment that asks for permissions and hands the answer to OnPermission. */
package com.hjq.permissions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    static final int REQUEST_CODE = 0x3f1;

    private List<String> all;
    private List<String> toAsk;
    private boolean constant;
    private OnPermission call;

    static void request(FragmentActivity activity, List<String> all, List<String> toAsk, boolean constant,
                        OnPermission call) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = new ArrayList<>(all);
        fragment.toAsk = toAsk;
        fragment.constant = constant;
        fragment.call = call;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (call == null) {
            // recreated by the system without its request: nothing to report to
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || call == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        XXPermissions.split(getActivity(), all, granted, denied);
        if (!denied.isEmpty() && constant && !XXPermissions.isPermanentlyDenied(getActivity(), denied)) {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        XXPermissions.report(getActivity(), granted, denied, call);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
