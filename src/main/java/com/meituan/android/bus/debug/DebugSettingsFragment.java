package com.meituan.android.bus.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.debug.urlmap.UrlMappingActivity;
import com.meituan.android.bus.external.web.handler.session.UserInfo;
import com.meituan.android.bus.external.web.handler.session.UserSession;
import com.meituan.android.bus.external.web.utils.DeviceUtil;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.scanqr.ScanListener;
import com.meituan.android.bus.scanqr.ScanQR;
import com.meituan.android.bus.utils.drawable.DialogHelper;
import com.meituan.android.bus.utils.intent.web.WebIntentBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Preference screen backed by the SharedPreferences file PREFS_NAME. Every key looked up below
 * must exist in R.xml.debug; findPreference returns null for a missing key.
 */
public class DebugSettingsFragment extends PreferenceFragment {

    /**
     * Used both by the preference manager in onCreate and by isDebugEnabled. Changing it in one
     * place only makes the two read different files.
     */
    public static final String PREFS_NAME = "bus_debug_config";
    transient  Integer maxCount = 5;

    transient  SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

    public static int cls(){
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        return 0;
    }

    static Object createValueAnime() {
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before addPreferencesFromResource. Otherwise the inflated preferences read
        // and persist to the default shared-preferences file instead of this one.
        getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.debug);


        // Binding has to follow inflation, since findPreference cannot find keys that have not
        // been added yet.
        bindDebugInfo();

        bindHostInfo();
    }

    private void bindHostInfo() {
        // Final so the change listener below can capture it.
        final String[] hostString = getResources().getStringArray(R.array.bus_face_host_entries);
        // hostFlag is stored as a string index into bus_face_host_entries. The default "0" selects
        // the first entry.
        String debugHost = getPreferenceManager().getSharedPreferences().getString("hostFlag", "0");
        Preference hostPre = findPreference("hostFlag");
        // parseInt throws on a non-numeric value, and the lookup throws if the index is not below
        // the array length. For example, stored "2" needs at least three entries.
        hostPre.setSummary(hostString[Integer.parseInt(debugHost)]);
        // The listener runs before the new value is stored, so the summary is taken from newValue
        // rather than from the preferences.
        findPreference("hostFlag").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                preference.setSummary(hostString[Integer.parseInt(newValue.toString())]);
                // Returning true lets the new value be persisted.
                return true;
            }
        });
    }

    private void bindDebugInfo() {

        findPreference("open_url_mapping").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(getActivity(), UrlMappingActivity.class);
                startActivity(i);
                return true;
            }
        });

        findPreference("api_test").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Final so the dismiss and click listeners can read its text after the dialog has
                // closed.
                final EditText editText = new EditText(getActivity());
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                editText.setHint("请输入后端测试地址");
                editText.setText("http://staging-api.example");
                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("请输入后端测试地址").setView(editText).create();
                // The confirmation is shown on any dismissal, including back press or an outside
                // touch, not only after typed input.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogHelper.showDialogWithButtons(getActivity(), "是否保存，并应用此域名？（清空切回线上域名）", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Stores exactly what was typed, untrimmed.
                                getPreferenceManager().getSharedPreferences().edit().putString("api_test" , editText.getText().toString()).apply();
                            }
                        }, "清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The clear button writes an empty string rather than removing the
                                // key.
                                getPreferenceManager().getSharedPreferences().edit().putString("api_test" , "").apply();
                            }
                        });
                    }
                });
                dialog.show();
                return true;
            }
        });

        findPreference("open_web_url").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // ScanQR.scanListener is static and is set before the scan activity starts, so it
                // is in place when a result arrives. The anonymous listener holds a reference to
                // this fragment.
                ScanQR.scanListener = new ScanListener() {
                    @Override
                    public boolean onScanSuccess(String url) {
                        // An empty result returns false and leaves the listener installed. Only a
                        // successful non-empty scan clears it.
                        if (!TextUtils.isEmpty(url)){
                            // The URL is trimmed before being passed as the "url" parameter.
                            Intent intent = new WebIntentBuilder("web").putParam("url", (Object) url.trim())
                                    .build();
                            startActivity(intent);
                            ScanQR.scanListener = null;
                            return true;
                        }
                        return false;
                    }
                };
                Intent intent = new Intent(getActivity(), ScanQR.class);
                startActivity(intent);
                return true;
            }
        });

        findPreference("look_base_info").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                StringBuilder sb = new StringBuilder();
                // A null user is replaced with a fresh UserInfo so the dialog still opens. UserId
                // then shows that object's default.
                UserInfo ref = UserSession.getInstance(getActivity()).getUser();
                if (ref == null) {
                    ref = new UserInfo();
                }
                sb.append("UserId:").append(ref.userId).append("\n\n")
                        .append("uuid:").append(DeviceUtil.deviceId(getActivity())).append("\n\n")
                        .append("deviceId:").append(DeviceUtil.deviceId(getActivity())).append("\n\n")
                        .append("version:").append(BusConfig.getVersionName(getActivity())).append("\n\n")
                        .append("channel:").append(BusConfig.testTag).append("\n\n");
                DialogHelper.showMessage(getActivity(), sb.toString());
                return true;
            }
        });

    }

    private void showBaseUrlDialog() {
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        editText.setHint("请输入i版地址");
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(editText).create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A web page is opened only when the field is non-empty at dismissal. Dismissing
                // an empty dialog does nothing.
                if (!TextUtils.isEmpty(editText.getText())) {
                    Intent intent = new WebIntentBuilder("web").putParam("url", (Object) editText.getText().toString().trim())
                            .build();
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Reads "i_test" from the same file the screen writes, and returns false if the key was never
     * stored. It is static, so it can be called without this fragment existing.
     */
    public static boolean isDebugEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("i_test", false);
    }

    static void showLabel(){
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);

    }

    /**
     * Always returns -1.
     */
    private int createTwo(){
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Always returns 0, not the count of labels built (eight here).
     */
    static int createLabelBatch(){
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        return 0;
    }

    static void setColors(){
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
    }
    public void getCount(){
        //labels
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
    }


}
