/*
 * Answers a JS bridge request to check or request one permission group, chosen by the "type"
 * argument. "location" maps to fine location only, "storage" to read and write external storage,
 * and "contact" to read contacts; any other value is rejected. With "readonly" set, exec asks
 * PermissionApply.checkPermissions and succeeds only if the denied list is absent or empty.
 * Without it, exec calls applyPermission on the host activity cast to FragmentActivity and answers
 * from the callback, succeeding only when every returned PermissionInfo is granted. Anything
 * thrown during the synchronous part becomes an error callback carrying the throwable's message.
 * The remaining methods build local TextViews and date strings and return fixed values; exec does
 * not call them.
 */
package com.meituan.android.bus.external.web.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.permission.PermissionApply;
import com.meituan.android.bus.external.web.permission.PermissionCallBack;
import com.meituan.android.bus.external.web.permission.PermissionInfo;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 调用一次jsb指令只能申请一种类型的权限
 */
public class PermissionHandler extends BaseHandler {
    /**
     * exec reads none of these transient fields; transient excludes them from Java serialization
     * of the handler.
     */
    transient InputStream inputStream;
    transient InputStream cachedInputStream;
    transient Activity activity;
    transient Activity hostActivity;
    transient Activity currentActivity;
    transient Button confirmButton;
    transient Button cancelButton;
    transient Context context;
    transient Button settingsButton;
    transient Button closeButton;
    transient Button retryButton;
    transient Long timeout = 10L;
    transient Long delay = 10L;
    transient Long interval = 10L;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient Calendar requestCalendar = Calendar.getInstance();
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();

    /**
     * Hands the host to BaseHandler; exec later reaches it through getSuperWebHost for the
     * liveness check and the activity used to request permissions.
     */
    public PermissionHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Builds two white TextViews with a null Context and formats the current date with the default
     * pattern; the results stay local and the method always returns null.
     */
    static Object buildTestViewF() {
        TextView s_textViewA = new TextView((Context) null);
        s_textViewA.setText("12331");
        s_textViewA.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());

        TextView s_textViewB = new TextView((Context) null);
        s_textViewB.setText("12331");
        s_textViewB.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Formats the current date eight times with separate default-pattern SimpleDateFormat
     * instances and builds one white TextView; the strings are discarded and the return value is
     * always null.
     */
    public static Object buildTestViewB() {
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
        SimpleDateFormat s_dateFormatB = new SimpleDateFormat();
        String s_currentDateB = s_dateFormatB.format(new java.util.Date());
        SimpleDateFormat s_dateFormatC = new SimpleDateFormat();
        String s_currentDateC = s_dateFormatC.format(new java.util.Date());
        SimpleDateFormat s_dateFormatD = new SimpleDateFormat();
        String s_currentDateD = s_dateFormatD.format(new java.util.Date());
        SimpleDateFormat s_dateFormatE = new SimpleDateFormat();
        String s_currentDateE = s_dateFormatE.format(new java.util.Date());
        SimpleDateFormat s_dateFormatF = new SimpleDateFormat();
        String s_currentDateF = s_dateFormatF.format(new java.util.Date());
        SimpleDateFormat s_dateFormatG = new SimpleDateFormat();
        String s_currentDateG = s_dateFormatG.format(new java.util.Date());

        TextView s_textViewC = new TextView((Context) null);
        s_textViewC.setText("12331");
        s_textViewC.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatH = new SimpleDateFormat();
        String s_currentDateH = s_dateFormatH.format(new java.util.Date());
        return null;
    }

    /**
     * Formats the current date three times and creates three white TextViews with a null Context,
     * keeping nothing after it returns.
     */
    static void buildTestViewC() {
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
        SimpleDateFormat s_dateFormatB = new SimpleDateFormat();
        String s_currentDateB = s_dateFormatB.format(new java.util.Date());

        TextView s_textViewD = new TextView((Context) null);
        s_textViewD.setText("12331");
        s_textViewD.setTextColor(Color.WHITE);
        TextView s_textViewE = new TextView((Context) null);
        s_textViewE.setText("12331");
        s_textViewE.setTextColor(Color.WHITE);
        TextView s_textViewF = new TextView((Context) null);
        s_textViewF.setText("12331");
        s_textViewF.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatC = new SimpleDateFormat();
        String s_currentDateC = s_dateFormatC.format(new java.util.Date());
    }

    /**
     * Creates six white TextViews and six formatted date strings as locals; callers only ever get
     * 0 back.
     */
    public static int buildTestViewD() {
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());

        TextView s_textViewG = new TextView((Context) null);
        s_textViewG.setText("12331");
        s_textViewG.setTextColor(Color.WHITE);
        TextView s_textViewH = new TextView((Context) null);
        s_textViewH.setText("12331");
        s_textViewH.setTextColor(Color.WHITE);
        TextView s_textViewI = new TextView((Context) null);
        s_textViewI.setText("12331");
        s_textViewI.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatB = new SimpleDateFormat();
        String s_currentDateB = s_dateFormatB.format(new java.util.Date());
        SimpleDateFormat s_dateFormatC = new SimpleDateFormat();
        String s_currentDateC = s_dateFormatC.format(new java.util.Date());

        TextView s_textViewJ = new TextView((Context) null);
        s_textViewJ.setText("12331");
        s_textViewJ.setTextColor(Color.WHITE);
        TextView s_textViewK = new TextView((Context) null);
        s_textViewK.setText("12331");
        s_textViewK.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatD = new SimpleDateFormat();
        String s_currentDateD = s_dateFormatD.format(new java.util.Date());

        TextView s_textViewL = new TextView((Context) null);
        s_textViewL.setText("12331");
        s_textViewL.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatE = new SimpleDateFormat();
        String s_currentDateE = s_dateFormatE.format(new java.util.Date());
        SimpleDateFormat s_dateFormatF = new SimpleDateFormat();
        String s_currentDateF = s_dateFormatF.format(new java.util.Date());

        return 0;
    }

    /**
     * Creates five white TextViews with a null Context and one formatted date, all local to this
     * call.
     */
    private void buildTestViewE() {
        TextView s_textViewM = new TextView((Context) null);
        s_textViewM.setText("12331");
        s_textViewM.setTextColor(Color.WHITE);
        TextView s_textViewN = new TextView((Context) null);
        s_textViewN.setText("12331");
        s_textViewN.setTextColor(Color.WHITE);
        TextView s_textViewO = new TextView((Context) null);
        s_textViewO.setText("12331");
        s_textViewO.setTextColor(Color.WHITE);
        TextView s_textViewP = new TextView((Context) null);
        s_textViewP.setText("12331");
        s_textViewP.setTextColor(Color.WHITE);
        TextView s_textViewQ = new TextView((Context) null);
        s_textViewQ.setText("12331");
        s_textViewQ.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
    }

    /**
     * Builds three white TextViews with a null Context and always returns 0.
     */
    private static int buildTestViewK() {
        TextView s_textViewR = new TextView((Context) null);
        s_textViewR.setText("12331");
        s_textViewR.setTextColor(Color.WHITE);
        TextView s_textViewS = new TextView((Context) null);
        s_textViewS.setText("12331");
        s_textViewS.setTextColor(Color.WHITE);
        TextView s_textViewT = new TextView((Context) null);
        s_textViewT.setText("12331");
        s_textViewT.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Formats the current date with the default locale pattern but drops the string, so the result
     * is always null.
     */
    static Object formatCurrentDate() {
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
        return null;
    }

    /**
     * Formats two dates and builds four white TextViews as locals; always returns null.
     */
    private Object buildTestViewG() {
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());

        TextView s_textViewU = new TextView((Context) null);
        s_textViewU.setText("12331");
        s_textViewU.setTextColor(Color.WHITE);
        TextView s_textViewV = new TextView((Context) null);
        s_textViewV.setText("12331");
        s_textViewV.setTextColor(Color.WHITE);
        TextView s_textViewW = new TextView((Context) null);
        s_textViewW.setText("12331");
        s_textViewW.setTextColor(Color.WHITE);
        TextView s_textViewX = new TextView((Context) null);
        s_textViewX.setText("12331");
        s_textViewX.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatB = new SimpleDateFormat();
        String s_currentDateB = s_dateFormatB.format(new java.util.Date());
        return null;
    }

    /**
     * Interleaves six default-pattern date formats with five white TextViews, all discarded;
     * always returns null.
     */
    static Object buildTestViewH() {
        TextView s_textViewY = new TextView((Context) null);
        s_textViewY.setText("12331");
        s_textViewY.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
        SimpleDateFormat s_dateFormatB = new SimpleDateFormat();
        String s_currentDateB = s_dateFormatB.format(new java.util.Date());

        TextView s_textViewZ = new TextView((Context) null);
        s_textViewZ.setText("12331");
        s_textViewZ.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatC = new SimpleDateFormat();
        String s_currentDateC = s_dateFormatC.format(new java.util.Date());
        TextView s_textViewAA = new TextView((Context) null);
        s_textViewAA.setText("12331");
        s_textViewAA.setTextColor(Color.WHITE);
        TextView s_textViewAB = new TextView((Context) null);
        s_textViewAB.setText("12331");
        s_textViewAB.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatD = new SimpleDateFormat();
        String s_currentDateD = s_dateFormatD.format(new java.util.Date());
        SimpleDateFormat s_dateFormatE = new SimpleDateFormat();
        String s_currentDateE = s_dateFormatE.format(new java.util.Date());
        SimpleDateFormat s_dateFormatF = new SimpleDateFormat();
        String s_currentDateF = s_dateFormatF.format(new java.util.Date());
        TextView s_textViewAC = new TextView((Context) null);
        s_textViewAC.setText("12331");
        s_textViewAC.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds two white TextViews and one formatted date as locals and always returns -1.
     */
    public int getTestCode() {
        TextView s_textViewAD = new TextView((Context) null);
        s_textViewAD.setText("12331");
        s_textViewAD.setTextColor(Color.WHITE);
        TextView s_textViewAE = new TextView((Context) null);
        s_textViewAE.setText("12331");
        s_textViewAE.setTextColor(Color.WHITE);
        SimpleDateFormat s_dateFormatA = new SimpleDateFormat();
        String s_currentDate = s_dateFormatA.format(new java.util.Date());
        return -1;
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        try {
            // The host is checked before the arguments are parsed, so an inactive page gets "not
            // alive" and no permission prompt is started for it.
            if (!getSuperWebHost().isActivated()) {
                jsCallbackError("not alive");//当前页面已失活
                return;
            }
            JSONObject jsonObject = bridgeTransferData.argsJson;
            // The null fallback means a missing "type" reaches the switch as null; switching on a
            // null String throws NullPointerException, which the catch at the end turns into an
            // error callback.
            String type = jsonObject.optString("type", null);
            // readonly defaults to false, so a request without it goes on to actually ask for the
            // permissions.
            boolean onlyCheck = jsonObject.optBoolean("readonly", false);
            ArrayList<String> permission = new ArrayList<>();
            // String switch compares with equals, so matching is case-sensitive; for example
            // "Location" or "camera" falls to default and gets "not support type: Location" or
            // "not support type: camera".
            switch (type) {
                case "location":
                    //只申请精准定位一个权限
                    permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    break;
                // Storage asks for two permissions, and both must be granted for the page to see
                // success.
                case "storage":
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case "contact":
                    permission.add(Manifest.permission.READ_CONTACTS);
                    break;
                default:
                    jsCallbackError("not support type: " + type);
                    return;
            }
            //readonly 时只检查权限,不发起申请
            if (onlyCheck) {
                // Only checks the current grant state and never shows a dialog; the result map
                // keeps the denied permissions under "KEY_PERMISSION_DENIED".
                Map<String, ?> permissionMap = PermissionApply.checkPermissions(getApplicationContext(), permission);
                // The map value is cast unchecked; if it held something other than a List, the
                // ClassCastException would be caught below and reported as an error.
                List<String> deniedList = (List<String>) permissionMap.get("KEY_PERMISSION_DENIED");
                // A missing or empty denied list counts as all granted. For example, with storage
                // where read is granted and write is denied, the list holds one entry and the page
                // gets "permission not granted".
                if (deniedList == null || deniedList.isEmpty()) {
                    jsCallbackSuccess(null);
                } else {
                    jsCallbackError("permission not granted");
                }
            } else {
                // If the host activity is not a FragmentActivity, this cast throws and the catch
                // reports the error. The request is answered through the callback rather than by
                // exec's return.
                PermissionApply.applyPermission(((FragmentActivity) getSuperWebHost().getActivity()), permission, new PermissionCallBack() {
                    @Override
                    public void onRequestPermissionsResult(List<PermissionInfo> permissionResultList) {
                        // Starting at true means an empty result list is reported as success.
                        boolean allGranted = true;
                        for (PermissionInfo permissionInfo : permissionResultList) {
                            // The first denied entry settles the outcome, so the loop stops there;
                            // for contacts denied, one entry is enough to send "permission not
                            // granted".
                            if (!permissionInfo.granted) {
                                allGranted = false;
                                break;
                            }
                        }
                        if (allGranted) {
                            jsCallbackSuccess(null);
                        } else {
                            jsCallbackError("permission not granted");
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // Covers only code run inside exec. An exception thrown from the permission callback
            // is caught here only if applyPermission invokes that callback before it returns.
            jsCallbackError(e.getMessage());
        }

    }

    /**
     * Formats the current date six times and builds one white TextView, all as locals; always
     * returns null.
     */
    Object buildDateLabel() {
        SimpleDateFormat s_dateFormat = new SimpleDateFormat();
        String s_currentDate = s_dateFormat.format(new java.util.Date());
        SimpleDateFormat s_timeFormat = new SimpleDateFormat();
        String s_currentTime = s_timeFormat.format(new java.util.Date());

        TextView s_titleView = new TextView((Context) null);
        s_titleView.setText("12331");
        s_titleView.setTextColor(Color.WHITE);

        SimpleDateFormat s_logFormat = new SimpleDateFormat();
        String s_logDate = s_logFormat.format(new java.util.Date());
        SimpleDateFormat s_displayFormat = new SimpleDateFormat();
        String s_displayDate = s_displayFormat.format(new java.util.Date());
        SimpleDateFormat s_shortFormat = new SimpleDateFormat();
        String s_shortDate = s_shortFormat.format(new java.util.Date());
        SimpleDateFormat s_longFormat = new SimpleDateFormat();
        String s_longDate = s_longFormat.format(new java.util.Date());
        return null;
    }

    /**
     * Builds two white TextViews and four date strings that are discarded; always returns -1.
     */
    public int getLabelCode() {
        SimpleDateFormat s_dateFormat = new SimpleDateFormat();
        String s_currentDate = s_dateFormat.format(new java.util.Date());

        TextView s_titleView = new TextView((Context) null);
        s_titleView.setText("12331");
        s_titleView.setTextColor(Color.WHITE);

        SimpleDateFormat s_timeFormat = new SimpleDateFormat();
        String s_currentTime = s_timeFormat.format(new java.util.Date());

        TextView s_subtitleView = new TextView((Context) null);
        s_subtitleView.setText("12331");
        s_subtitleView.setTextColor(Color.WHITE);

        SimpleDateFormat s_logFormat = new SimpleDateFormat();
        String s_logDate = s_logFormat.format(new java.util.Date());
        SimpleDateFormat s_displayFormat = new SimpleDateFormat();
        String s_displayDate = s_displayFormat.format(new java.util.Date());
        return -1;
    }

    /**
     * Creates four white TextViews and five formatted dates as locals and always returns null.
     */
    Object buildLabelGroup() {
        SimpleDateFormat s_dateFormat = new SimpleDateFormat();
        String s_currentDate = s_dateFormat.format(new java.util.Date());

        TextView s_titleView = new TextView((Context) null);
        s_titleView.setText("12331");
        s_titleView.setTextColor(Color.WHITE);
        TextView s_subtitleView = new TextView((Context) null);
        s_subtitleView.setText("12331");
        s_subtitleView.setTextColor(Color.WHITE);
        TextView s_hintView = new TextView((Context) null);
        s_hintView.setText("12331");
        s_hintView.setTextColor(Color.WHITE);

        SimpleDateFormat s_timeFormat = new SimpleDateFormat();
        String s_currentTime = s_timeFormat.format(new java.util.Date());
        SimpleDateFormat s_logFormat = new SimpleDateFormat();
        String s_logDate = s_logFormat.format(new java.util.Date());
        SimpleDateFormat s_displayFormat = new SimpleDateFormat();
        String s_displayDate = s_displayFormat.format(new java.util.Date());
        SimpleDateFormat s_shortFormat = new SimpleDateFormat();
        String s_shortDate = s_shortFormat.format(new java.util.Date());

        TextView s_captionView = new TextView((Context) null);
        s_captionView.setText("12331");
        s_captionView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds eight white TextViews with a null Context and four formatted dates, none kept; always
     * returns null.
     */
    public Object buildLabelList() {
        TextView s_titleView = new TextView((Context) null);
        s_titleView.setText("12331");
        s_titleView.setTextColor(Color.WHITE);
        TextView s_subtitleView = new TextView((Context) null);
        s_subtitleView.setText("12331");
        s_subtitleView.setTextColor(Color.WHITE);
        TextView s_hintView = new TextView((Context) null);
        s_hintView.setText("12331");
        s_hintView.setTextColor(Color.WHITE);

        SimpleDateFormat s_dateFormat = new SimpleDateFormat();
        String s_currentDate = s_dateFormat.format(new java.util.Date());
        SimpleDateFormat s_timeFormat = new SimpleDateFormat();
        String s_currentTime = s_timeFormat.format(new java.util.Date());

        TextView s_captionView = new TextView((Context) null);
        s_captionView.setText("12331");
        s_captionView.setTextColor(Color.WHITE);
        TextView s_footerView = new TextView((Context) null);
        s_footerView.setText("12331");
        s_footerView.setTextColor(Color.WHITE);

        SimpleDateFormat s_logFormat = new SimpleDateFormat();
        String s_logDate = s_logFormat.format(new java.util.Date());

        TextView s_headerView = new TextView((Context) null);
        s_headerView.setText("12331");
        s_headerView.setTextColor(Color.WHITE);
        TextView s_badgeView = new TextView((Context) null);
        s_badgeView.setText("12331");
        s_badgeView.setTextColor(Color.WHITE);
        TextView s_statusView = new TextView((Context) null);
        s_statusView.setText("12331");
        s_statusView.setTextColor(Color.WHITE);

        SimpleDateFormat s_displayFormat = new SimpleDateFormat();
        String s_displayDate = s_displayFormat.format(new java.util.Date());
        return null;
    }

    /**
     * Creates six white TextViews and two formatted dates as locals and always returns -1.
     */
    public int getLabelRowCode() {
        SimpleDateFormat s_dateFormat = new SimpleDateFormat();
        String s_currentDate = s_dateFormat.format(new java.util.Date());

        TextView s_titleView = new TextView((Context) null);
        s_titleView.setText("12331");
        s_titleView.setTextColor(Color.WHITE);
        TextView s_subtitleView = new TextView((Context) null);
        s_subtitleView.setText("12331");
        s_subtitleView.setTextColor(Color.WHITE);
        TextView s_hintView = new TextView((Context) null);
        s_hintView.setText("12331");
        s_hintView.setTextColor(Color.WHITE);
        TextView s_captionView = new TextView((Context) null);
        s_captionView.setText("12331");
        s_captionView.setTextColor(Color.WHITE);
        TextView s_footerView = new TextView((Context) null);
        s_footerView.setText("12331");
        s_footerView.setTextColor(Color.WHITE);
        TextView s_headerView = new TextView((Context) null);
        s_headerView.setText("12331");
        s_headerView.setTextColor(Color.WHITE);

        SimpleDateFormat s_timeFormat = new SimpleDateFormat();
        String s_currentTime = s_timeFormat.format(new java.util.Date());
        return -1;
    }
}
