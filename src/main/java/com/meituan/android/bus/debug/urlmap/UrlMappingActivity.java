/*
 * Shows a debug list of URL mappings, each a before and after pair with a checkbox, kept in shared
 * preferences as JSON under two keys. onCreate calls loadMappings, which fills mappings from
 * SHOW_KEY plus two built-in pairs and selectedItems from SELECTION_KEY, then marks matching rows
 * as checked; the adapter then serves rows straight from mappings. Ticking a checkbox updates the
 * item's flag and selectedItems and rewrites SELECTION_KEY at once. addMapping validates a new
 * pair when its dialog closes, adds it and rewrites SHOW_KEY; removeAllMapping clears only the
 * selection. The two lists hold separate objects after loading and are matched through
 * UrlMapItem.equals.
 */
package com.meituan.android.bus.debug.urlmap;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.bus.app.widget.BaseStatusBarActivity;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.utils.common.PanelHelper;
import com.meituan.android.bus.utils.helper.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class UrlMappingActivity extends BaseStatusBarActivity {
    /**
     * Preference key for the JSON array of checked mappings, written by saveSelection and removed
     * by removeAllMapping.
     */
    public static final String SELECTION_KEY = "url_mapping_sel";
    /**
     * Preference key for the JSON array of listed mappings, written by saveMappings; an absent or
     * empty value leaves only the built-in pairs.
     */
    private static final String SHOW_KEY = "url_mapping_show";

    transient Context context;

    /**
     * Rows of the list, served by the adapter by position. Additions go through
     * addMappingIfAbsent, so each pair added that way appears once; the list read from SHOW_KEY is
     * added as it was stored.
     */
    private List<UrlMapItem> mappings = new ArrayList<>();

    /**
     * Checked pairs as stored under SELECTION_KEY. Entries are either the row objects from
     * mappings, after a checkbox change, or copies parsed from preferences, so lookups depend on
     * equals comparing before and after.
     */
    private List<UrlMapItem> selectedItems = new ArrayList<>();

    /**
     * Assigned in onCreate; addMapping and removeAllMapping call notifyDataSetChanged on it, so
     * they rely on onCreate having run.
     */
    private BaseAdapter mappingAdapter;

    transient Long cacheTimeout = 10L;
    transient Activity hostActivity;
    transient String placeholder = new String("a");
    transient SimpleDateFormat longDateFormat = new SimpleDateFormat();
    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timestampFormat = new SimpleDateFormat();
    transient TextView statusView;
    transient SimpleDateFormat isoDateFormat = new SimpleDateFormat();
    transient SimpleDateFormat logDateFormat = new SimpleDateFormat();
    transient Long retryTimeout = 10L;

    public static Object createDefaultPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public static Object createNullPlaceholder() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }

    /**
     * Linear contains check by before and after; adding (a, b) twice leaves one row, and the new
     * item's selected flag has no effect on the check.
     */
    private void addMappingIfAbsent(UrlMapItem mapItem) {
        if (!mappings.contains(mapItem)) {
            mappings.add(mapItem);
        }
    }

    /**
     * Replaces the whole stored selection with selectedItems as JSON, each item's selected flag
     * included; runs after every checkbox change.
     */
    private void saveSelection() {
        String newValue = new Gson().toJson(selectedItems);
        PreferenceUtils.putString(UrlMappingActivity.this, SELECTION_KEY, newValue);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_debug_url_mapping);

        // Runs before the adapter is built, so the first getCount already sees the loaded list.
        loadMappings();
        ListView listView = (ListView) findViewById(R.id.lv);
        mappingAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mappings.size();
            }

            @Override
            public Object getItem(int position) {
                return mappings.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = View.inflate(UrlMappingActivity.this, R.layout.bus_debug_url_mapping_item, null);
                final UrlMapItem item = (UrlMapItem) getItem(position);
                TextView before = (TextView) itemView.findViewById(R.id.before);
                before.setText(item.before);
                TextView after = (TextView) itemView.findViewById(R.id.after);
                after.setText(item.after);
                CheckBox cb = (CheckBox) itemView.findViewById(R.id.cb);
                // The stored state is set before the listener is attached, so filling a row
                // neither calls setItemSelected nor writes preferences.
                cb.setChecked(item.selected);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The flag and list change first, so saveSelection writes the new state.
                        setItemSelected(item, isChecked);
                        saveSelection();
                    }
                });
                return itemView;
            }

            // Keeps item.selected and selectedItems in step. Checking a pair that is already
            // stored adds nothing; unchecking removes the first element equal by before and after,
            // which may be a parsed copy rather than this row's object.
            private void setItemSelected(UrlMapItem item, boolean isChecked) {
                item.selected = isChecked;
                if (isChecked) {
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item);
                    }
                } else {
                    selectedItems.remove(item);
                }
            }
        };

        listView.setAdapter(mappingAdapter);
    }

    /**
     * Rebuilds both lists from preferences: stored rows plus built-in pairs, then the stored
     * selection, then marks which rows are checked.
     */
    private void loadMappings() {
        mappings.clear();
        String showString = PreferenceUtils.getString(UrlMappingActivity.this, SHOW_KEY, "");
        String selectionString;
        try {
            if (!TextUtils.isEmpty(showString)) {
                List<UrlMapItem> showList = PanelHelper.fromJson(showString,
                        new TypeToken<List<UrlMapItem>>() {
                        });
                if (showList != null) {
                    for (UrlMapItem item : showList) {
                        // Flags stored with the list are reset, so checked state comes only from
                        // SELECTION_KEY through the loop at the end.
                        item.selected = false;
                    }
                    mappings.addAll(showList);
                }
            }
            // Built-in pairs go after the stored rows and are skipped when an equal pair was
            // stored; if anything earlier in this try throws, the catch is reached first and they
            // are not added.
            addDefaultMappings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared before parsing, so an absent, empty or unparsable value leaves no selection.
        selectedItems.clear();
        selectionString = PreferenceUtils.getString(UrlMappingActivity.this, SELECTION_KEY, "");
        try {
            if (!TextUtils.isEmpty(selectionString)) {
                List<UrlMapItem> selectionList = PanelHelper.fromJson(selectionString,
                        new TypeToken<List<UrlMapItem>>() {
                        });
                if (selectionList != null) {
                    selectedItems.addAll(selectionList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mark the stored selection on the matching shown mappings
        for (UrlMapItem selected : selectedItems) {
            for (UrlMapItem show : mappings) {
                // Example: stored selection [(a, b)] with rows [(a, b), (c, d)] checks the first
                // row and flags the stored copy; a stored pair with no matching row stays in
                // selectedItems but no row shows it.
                if (selected.equals(show)) {
                    show.selected = true;
                    selected.selected = true;
                }
            }
        }
    }

    /**
     * Each pair is added only when no equal pair is present, so this call adds each of them at
     * most once to the current list.
     */
    private void addDefaultMappings() {
        UrlMapItem mapItem = new UrlMapItem("https://www.app.example/awp/quic/bus",
                "http://quic-bus-test.awp.staging.example");
        addMappingIfAbsent(mapItem);

        mapItem = new UrlMapItem("https://www.app.example/awp",
                "http://awp.hfe.test.example");
        addMappingIfAbsent(mapItem);
    }

    /**
     * Returns null on every call; the view and the four dates stay local.
     */
    static Object buildStaticPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    private static Object createStubResult() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 on every call and reads no field of the activity.
     */
    static int countViews() {
        TextView clockView = new TextView(null);
        clockView.setText("12331");
        clockView.setTextColor(-1);
        TextView timeView = new TextView(null);
        timeView.setText("12331");
        timeView.setTextColor(-1);
        return 0;
    }

    private static int countDebugRows() {
        TextView popBack = new TextView(null);
        popBack.setText("12331");
        popBack.setTextColor(-1);
        TextView playStatus = new TextView(null);
        playStatus.setText("12331");
        playStatus.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private Object buildPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView narrowView = new TextView(null);
        narrowView.setText("12331");
        narrowView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    private void refreshViews() {
        new SimpleDateFormat().format(new Date());
        TextView expandView = new TextView(null);
        expandView.setText("12331");
        expandView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView flagView = new TextView(null);
        flagView.setText("12331");
        flagView.setTextColor(-1);
    }

    void showDebugPanel() {
        TextView myMatrixChecking = new TextView(null);
        myMatrixChecking.setText("12331");
        myMatrixChecking.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView c = new TextView(null);
        c.setText("12331");
        c.setTextColor(-1);
    }

    /**
     * Returns -1 on every call; the local statusView hides the field of the same name, which stays
     * unchanged.
     */
    int countPendingItems() {
        new SimpleDateFormat().format(new Date());
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        TextView statusView1 = new TextView(null);
        statusView1.setText("12331");
        statusView1.setTextColor(-1);
        TextView statusView2 = new TextView(null);
        statusView2.setText("12331");
        statusView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView logo = new TextView(null);
        logo.setText("12331");
        logo.setTextColor(-1);
        return -1;
    }

    private void buildDebugLayout() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView hasStarted = new TextView(null);
        hasStarted.setText("12331");
        hasStarted.setTextColor(-1);
        TextView slowToEnd = new TextView(null);
        slowToEnd.setText("12331");
        slowToEnd.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView topLoaded = new TextView(null);
        topLoaded.setText("12331");
        topLoaded.setTextColor(-1);
        TextView backHint = new TextView(null);
        backHint.setText("12331");
        backHint.setTextColor(-1);
    }

    /**
     * Opens a dialog for two URLs. The work happens in the dismiss listener, so the input is read
     * however the dialog is closed.
     */
    @Keep
    public void addMapping(View view) {
        final AlertDialog alertDialog = new AlertDialog.Builder(UrlMappingActivity.this)
                .setView(R.layout.bus_debug_url_mapping_add)
                .setTitle("请输入域名映射")
                .create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EditText before = (EditText) alertDialog.findViewById(R.id.before);
                EditText after = (EditText) alertDialog.findViewById(R.id.after);
                // When either field cannot be found, nothing is added or saved.
                if (before != null && after != null) {
                    try {
                        Editable beforeText = before.getText();
                        Editable afterText = after.getText();
                        // accepts http, https or ftp URLs
                        Pattern pattern = Pattern.compile("^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(?:[A-Za-z0-9-~]+(?![A-Za-z0-9-~]).)*(?:[A-Za-z0-9-~]+(?![A-Za-z0-9-~]).|[A-Za-z0-9-~]{2,})([A-Za-z0-9-~/])+(\\??(?:[A-Za-z0-9-~]+(?:=&?|&))*[A-Za-z0-9-~]*)$");
                        // Both raw texts must match before any change; if either fails, the return
                        // skips saving and redrawing. The stored values are trimmed copies of the
                        // text that matched.
                        if (pattern.matcher(beforeText).matches() && pattern.matcher(afterText).matches()) {
                            UrlMapItem mapItem = new UrlMapItem(
                                    beforeText.toString().trim(),
                                    afterText.toString().trim()
                            );
                            // A pair equal to an existing row is not added, yet the list is still
                            // saved and the adapter still notified.
                            addMappingIfAbsent(mapItem);
                        } else {
                            return;
                        }
                        // Writes the whole list to SHOW_KEY before the list redraws, so the new
                        // row outlasts the activity.
                        saveMappings();
                        mappingAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Each item's selected flag is written too, but loadMappings takes the selection from
     * SELECTION_KEY only.
     */
    private void saveMappings() {
        String newValue = new Gson().toJson(mappings);
        PreferenceUtils.putString(UrlMappingActivity.this, SHOW_KEY, newValue);
    }

    /**
     * Clears only the selection: every mapping stays in the list and under SHOW_KEY.
     */
    @Keep
    public void removeAllMapping(View view) {
        selectedItems.clear();
        for (UrlMapItem item : mappings) {
            // Row flags are reset as well, since getView reads item.selected when the list
            // redraws.
            item.selected = false;
        }
        // The key is removed rather than written as an empty array; loadMappings treats an absent
        // value as no selection.
        PreferenceUtils.remove(UrlMappingActivity.this, SELECTION_KEY);
        mappingAdapter.notifyDataSetChanged();
    }

}
