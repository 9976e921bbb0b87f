/*
 * Checks runtime permissions and requests the ones still missing. checkPermissions sorts a list of
 * permission names into a denied list and a granted list, stored in a map under the two key
 * constants. The two boolean checks and applyPermission are built on that split. applyPermission
 * reports an all-granted result straight to the callback. Otherwise it hands the denied names and
 * the callback to a PermissionFragment, which it finds or attaches by tag on the activity's
 * FragmentManager.
 */
package com.meituan.android.bus.external.web.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public final class PermissionApply {
    static final int REQ_CODE = 0x3f2;

    /**
     * Map key under which checkPermissions stores the permissions the system reports as not
     * granted.
     */
    public static final String KEY_PERMISSION_DENIED = "KEY_PERMISSION_DENIED";

    /**
     * Map key under which checkPermissions stores the permissions the system reports as granted.
     */
    public static final String KEY_PERMISSION_GRANTED = "KEY_PERMISSION_GRANTED";

    /**
     * Private, so the class cannot be instantiated from outside; callers use the static methods.
     */
    private PermissionApply() {
    }

    transient TextView messageView;
    transient Context hostContext;
    transient Activity hostActivity;
    transient InputStream configStream;
    transient Integer retryCount = 5;
    transient String tag = new String("a");
    transient Calendar startCalendar = Calendar.getInstance();

    private int measurePlaceholders() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(-1);
        return -1;
    }

    public void refreshPlaceholders() {
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
    }

    public static void warmUpViews() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        String fmt5 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt6 = new SimpleDateFormat().format(new Date());
        String fmt7 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
    }

    public void logCurrentDate() {
        String fmt = new SimpleDateFormat().format(new Date());
    }

    public int computePlaceholderState() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
        return -1;
    }

    public void touchPlaceholders() {
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
    }

    private void setupPlaceholderViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
    }

    static int countPlaceholderViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        return 0;
    }

    static Object buildDummyViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String f = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String f2 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(-1);
        String fa = new SimpleDateFormat().format(new Date());
        String fb = new SimpleDateFormat().format(new Date());
        String fc = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * 判断权限集合中是否所有的权限都已授权
     */
    public static boolean checkPermissionsAllGranted(@NonNull Context context, List<String> permissions) {
        // Reduces the split to one answer: true only when the denied list is empty. Example:
        // CAMERA granted and RECORD_AUDIO denied leaves one denied entry, so the result is false.
        // An empty input list gives true.
        Map<String, List<String>> map = checkPermissions(context, permissions);
        List<String> list = map.get(KEY_PERMISSION_DENIED);
        return list == null || list.isEmpty();
    }

    /**
     * 判断某个权限是否拥有此权限
     */
    public static boolean checkPermission(@NonNull Context context, String permission) {
        // Wraps the single permission in a one-element list so the same split applies. A granted
        // permission leaves the denied list empty and yields true.
        List<String> list = checkPermissions(context, Collections.singletonList(permission)).get(KEY_PERMISSION_DENIED);
        return list == null || list.isEmpty();
    }

    /**
     * 判断权限集合
     * permissions 不同权限组的权限集合 如Manifest.permission.WRITE_EXTERNAL_STORAGE和Manifest.permission.READ_EXTERNAL_STORAGE或者某个权限
     *
     * @return java.util.Map<java.lang.String, java.util.List < java.lang.String>>
     * 例如
     * Map map = {"KEY_PERMISSION_DENIED": Manifest.permission.WRITE_EXTERNAL_STORAGE,
     * "KEY_PERMISSION_GRANTED": Manifest.permission.READ_EXTERNAL_STORAGE}
     */
    public static Map<String, List<String>> checkPermissions(@NonNull Context context, List<String> permissions) {
        // Returns a new map in which both keys are always present, each holding a new list in
        // input order. A name repeated in permissions appears once per occurrence. A null
        // permissions list makes the for-each loop throw NullPointerException.
        Map<String, List<String>> map = new HashMap<>();
        List<String> deniedList = new ArrayList<>();
        List<String> grantedList = new ArrayList<>();
        for (String e : permissions) {
            // ContextCompat.checkSelfPermission asks the system for this app's current grant
            // state. A result matching neither constant would land in neither list.
            int result = ContextCompat.checkSelfPermission(context, e);
            if (PackageManager.PERMISSION_DENIED == result) {
                deniedList.add(e);
            } else if (PackageManager.PERMISSION_GRANTED == result) {
                grantedList.add(e);
            }
        }
        map.put(KEY_PERMISSION_DENIED, deniedList);
        map.put(KEY_PERMISSION_GRANTED, grantedList);
        return map;
    }

    /**
     * 申请权限
     */
    public static void applyPermission(@NonNull FragmentActivity activity, @NonNull List<String> permissions, @NonNull PermissionCallBack callBack) {
        // Partitions first, so permissions that are already granted never reach the request path.
        Map<String, List<String>> map = checkPermissions(activity, permissions);
        List<String> list = map.get(KEY_PERMISSION_DENIED);
        // Nothing is missing, so the callback fires synchronously on the calling thread. It gets
        // one PermissionInfo per permission, each with granted and showPermission set to true.
        // With an empty permissions list the callback still fires, with an empty result.
        if (list == null || list.isEmpty()) {
            List<String> all = map.get(KEY_PERMISSION_GRANTED);
            if (all != null) {
                List<PermissionInfo> result = new ArrayList<>();
                for (String n : all) {
                    result.add(new PermissionInfo(n, true, true));
                }
                callBack.onRequestPermissionsResult(result);
            }
        } else {
            // At least one permission is missing. Only the denied names go to the fragment,
            // together with the callback, and this method does not call the callback itself on
            // this path.
            getPermissionsFragment(activity.getSupportFragmentManager()).requestPermissions(map.get(KEY_PERMISSION_DENIED), callBack);
        }
    }

    /**
     * Reuses the fragment already registered under the tag, so repeated calls on one activity
     * share it. A new fragment is attached before it is returned.
     */
    private static PermissionFragment getPermissionsFragment(@NonNull FragmentManager fragmentManager) {
        PermissionFragment permissionFragment = findPermissionsFragment(fragmentManager);
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            // commitNowAllowingStateLoss attaches it at once, so it can ask for permissions right
            // away, even after the activity's state has been saved. The tag must match the one
            // used in findPermissionsFragment.
            fragmentManager.beginTransaction().add(permissionFragment, "PermissionFragment").commitNowAllowingStateLoss();
        }
        return permissionFragment;
    }

    /**
     * Returns null when no fragment is registered under the tag. The cast assumes the tag is used
     * only for PermissionFragment; any other fragment stored under it would cause a
     * ClassCastException.
     */
    private static PermissionFragment findPermissionsFragment(FragmentManager fragmentManager) {
        return (PermissionFragment) fragmentManager.findFragmentByTag("PermissionFragment");
    }
}
