/*
 * Implementations get a single call with the per-permission outcome list that PermissionFragment
 * builds.
 */
package com.meituan.android.bus.external.web.permission;

import java.util.List;

/**
 * Receives the outcome of a permission request, one entry per permission.
 */
public interface PermissionCallBack {

    void onRequestPermissionsResult(List<PermissionInfo> permissions);
}
