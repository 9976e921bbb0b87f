/*
 * Stores the callback and asks the system for all the given permissions at once. When the answer
 * arrives, each permission becomes a PermissionInfo holding its name, whether it was granted and
 * whether a rationale should be shown.
 */
package com.meituan.android.bus.external.web.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that asks the system for permissions and hands the answer to its callback.
 */
public class PermissionFragment extends Fragment {
    private PermissionCallBack callBack;

    public void requestPermissions(List<String> permissions, PermissionCallBack callBack) {
        this.callBack = callBack;
        requestPermissions(permissions.toArray(new String[0]), PermissionApply.REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallBack pending = callBack;
        if (requestCode != PermissionApply.REQ_CODE || pending == null) {
            return;
        }
        // The callback is cleared before it is called, so each request is answered once; a result
        // with another request code, or one arriving after the answer, is ignored.
        callBack = null;
        List<PermissionInfo> result = new ArrayList<>();
        // Bounding the loop by both arrays keeps a mismatched or empty result, such as that of a
        // cancelled request, from reading past either array.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.add(new PermissionInfo(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale(permissions[i])));
        }
        pending.onRequestPermissionsResult(result);
    }
}
