/*
 * Builds and drives a bottom tab bar: each TabInfo is inflated into an item view inside the
 * container and given state-based icons and text colors, and selection is kept in step with a tab
 * presenter. The constructor copies the tab list, registers a local broadcast receiver and fills
 * the icon maps before any addTab call reads them. A tap goes through onTabClick to the presenter.
 * changeTab, also reached when a broadcast names a tab id, notifies the listener and then marks
 * the tab selected. selectedId, the tab list and the container's child order are the state these
 * paths share.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.debug.DebugActivity;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.home.tab.DefaultTabPresenter;
import com.meituan.android.bus.home.tab.FragmentTabPresenter;
import com.meituan.android.bus.home.tab.TabClickListener;
import com.meituan.android.bus.home.tab.TabPresenter;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.utils.drawable.DrawableUtils;
import com.meituan.android.bus.utils.debug.IconLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TabBarView {

    transient TextView titleView;
    transient Activity activity;
    transient Integer pageLimit = 5;
    transient SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    transient Integer tabLimit = 5;
    transient Long timeout = 10L;
    transient Integer itemLimit = 5;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    /**
     * Id of the tab last marked by selectTab; onTabClick compares against it to tell a repeat tap
     * from a switch.
     */
    private String selectedId;

    private View container;
    private List<TabInfo> tabs;
    private Map<String, Integer> normalIcons;
    private Map<String, Integer> activeIcons;
    private Context context;
    private TabChangeReceiver receiver;
    private TabPresenter presenter;
    private TabChangeListener listener;

    /**
     * The list is copied, so later changes to the caller's list do not reach this bar. The
     * receiver is registered here and stays registered until unregisterReceiver2 is called. Item
     * views are not created here; the caller adds them through addTab after construction.
     */
    TabBarView(View container, List<TabInfo> tabs, FragmentManager fragmentManager) {
        this.container = container;
        this.context = container.getContext();
        this.tabs = new ArrayList<>(tabs);
        this.receiver = new TabChangeReceiver();
        this.receiver.registerSelf();
        initIcons();
        initPresenter(fragmentManager);
    }

    public static Object createPlaceholderLabel() {
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Maps a tab id to its bundled normal and active drawable ids. In release mode only "10000"
     * and "10004" get entries, so bindTab gets 0 for every other id.
     */
    private void initIcons() {
        normalIcons = new HashMap<>();
        activeIcons = new HashMap<>();
        if (BusConfig.isReleaseMode()) {
            normalIcons.put("10000", R.drawable.bus_ic_home1);
            activeIcons.put("10000", R.drawable.bus_ic_home_active1);

            normalIcons.put("10004", R.drawable.bus_ic_user1);
            activeIcons.put("10004", R.drawable.bus_ic_user_active1);
        } else {
            normalIcons.put("10000", R.drawable.bus_ic_home);
            normalIcons.put("10001", R.drawable.bus_ic_take_bus);
            normalIcons.put("10003", R.drawable.bus_ic_custom_bus);
            normalIcons.put("1", R.drawable.bus_ic_real_time_bus);
            normalIcons.put("10004", R.drawable.bus_ic_user);

            activeIcons.put("10000", R.drawable.bus_ic_home_active);
            activeIcons.put("10001", R.drawable.bus_ic_take_bus_active);
            activeIcons.put("10003", R.drawable.bus_ic_custom_bus_active);
            activeIcons.put("1", R.drawable.bus_ic_real_time_bus_active);
            activeIcons.put("10004", R.drawable.bus_ic_user_active);
        }
    }

    private static void formatPlaceholderDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
    }

    private Object createPlaceholderLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView secondLabel = new TextView(null);
        secondLabel.setText("12331");
        secondLabel.setTextColor(Color.WHITE);
        TextView thirdLabel = new TextView(null);
        thirdLabel.setText("12331");
        thirdLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Matches by equals, not identity, and returns 0 when nothing matches, so an unknown tab
     * resolves to the first position.
     */
    private int indexOfTab(TabInfo tab) {
        for (int i = 0; i < this.tabs.size(); i++) {
            if (tab.equals(tabs.get(i))) {
                return i;
            }
        }
        return 0;
    }

    static Object createPlaceholderViews() {
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView secondLabel = new TextView(null);
        secondLabel.setText("12331");
        secondLabel.setTextColor(Color.WHITE);
        TextView thirdLabel = new TextView(null);
        thirdLabel.setText("12331");
        thirdLabel.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Any other tap is forwarded to the presenter together with the tapped view and its position.
     */
    private void onTabClick(View view, TabInfo info, int index) {
        // Tapping the already selected tab opens the debug screen
        if (TextUtils.equals(selectedId, info.id)) {
            DebugActivity.launch(context);
            return;
        }
        presenter.showTab(info, index, view);
    }

    /**
     * Picks out the middle slot, and only when appMode is not 1: with 3 tabs that is index 1, with
     * 5 tabs index 2; any other tab count has no special slot.
     */
    private boolean isSpecialTab(int index) {
        if (BusConfig.appMode == 1) {
            return false;
        }
        if (this.tabs.size() == 3) {
            return index == 1;
        } else if (this.tabs.size() == 5) {
            return index == 2;
        }
        return false;
    }

    /**
     * The state_selected row comes before the empty default row because the first matching state
     * wins. Any failure to parse the tab's own colors, such as a missing or malformed string,
     * falls back to both theme colors.
     */
    private ColorStateList createTextColors(View view, TabInfo info) {
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[0];
        int[] colors;
        try {
            colors = new int[states.length];
            colors[0] = Color.parseColor(info.activeColor);
            colors[1] = Color.parseColor(info.normalColor);
        } catch (Exception e) {
            colors = new int[states.length];
            colors[0] = ContextCompat.getColor(view.getContext(), R.color.bus_common_theme_blue);
            colors[1] = ContextCompat.getColor(view.getContext(), R.color.bus_black3);
        }
        return new ColorStateList(states, colors);
    }

    /**
     * The special middle tab shows its active image only while pressed; every other tab shows it
     * while selected. The empty state set is added last as the fallback, since StateListDrawable
     * uses the first state that matches.
     */
    private StateListDrawable createIconState(TabInfo info, Drawable normal, Drawable selected) {
        int index = indexOfTab(info);
        StateListDrawable state = new StateListDrawable();
        if (isSpecialTab(index)) {
            state.addState(new int[]{android.R.attr.state_pressed}, selected);
        } else {
            state.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        state.addState(new int[0], normal);
        return state;
    }

    /**
     * The default presenter delegates to a fragment-based presenter, and the click listener built
     * from this bar is attached to that delegate.
     */
    private void initPresenter(FragmentManager fragmentManager) {
        presenter = new DefaultTabPresenter();
        TabPresenter tabPresenter = new FragmentTabPresenter(fragmentManager);
        presenter.setDelegate(tabPresenter);
        tabPresenter.setTabClickListener(new TabClickListener(this));
    }


    /**
     * Applied after bindTab, so it replaces the white background and the regular-height params
     * that bindTab set. The icon is resized to a square of the big image size and the label's top
     * margin is removed.
     */
    private void styleBottomTab(View item) {
        item.setBackground(null);

        ImageView icon = item.findViewById(android.support.coreui.R.id.icon);
        ViewGroup.LayoutParams iconLayoutParams = icon.getLayoutParams();
        int size = item.getResources().getDimensionPixelOffset(R.dimen.home_bottom_tab_big_image_size);
        iconLayoutParams.height = size;
        iconLayoutParams.width = size;
        icon.setLayoutParams(iconLayoutParams);

        View text = item.findViewById(android.support.coreui.R.id.text);
        ViewGroup.MarginLayoutParams textLayout = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        textLayout.topMargin = 0;
        text.setLayoutParams(textLayout);

        // Zero width with weight 1 gives every item an equal share of the row, as in bindTab.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, item.getContext().getResources().getDimensionPixelOffset(R.dimen.home_bottom_tab_big));
        params.weight = 1f;
        item.setLayoutParams(params);
    }

    private void bindTab(final View item, final TabInfo info, final int index) {
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, item.getContext().getResources().getDimensionPixelOffset(R.dimen.home_bottom_tab));
        params.weight = 1f;
        item.setLayoutParams(params);
        final ImageView iconView = item.findViewById(android.support.coreui.R.id.icon);
        // A missing map entry becomes resource id 0, which is passed on to
        // DrawableUtils.loadDrawable.
        final int normalId = normalIcons.get(info.id) == null ? 0 : normalIcons.get(info.id);
        final int activeId = activeIcons.get(info.id) == null ? 0 : activeIcons.get(info.id);
        // Bundled icons are shown at once, so the item has an image before the remote loads
        // finish.
        iconView.setImageDrawable(createIconState(info, DrawableUtils.loadDrawable(context, normalId), DrawableUtils.loadDrawable(context, activeId)));

        // Slot 0 holds the loaded normal icon and slot 1 the loaded active icon. Both callbacks
        // share the array, so the callback that finishes second can combine both remote images
        // whichever order they arrive in.
        final Drawable[] drawables = new Drawable[]{null, null};

        RequestBuilder<Drawable> normalRequest = Glide.with(context).load(info.normalIcon);
        RequestBuilder<Drawable> activeRequest = Glide.with(context).load(info.activeIcon);
        normalRequest.into(new IconLoadCallback() {
            @Override
            public void onIconLoaded(@NonNull Drawable icon) {
                drawables[0] = icon;
                // Until the active remote icon has arrived, the bundled active drawable stands in
                // for it. The image is replaced only if a non-null active image is available.
                Drawable activeIcon = DrawableUtils.loadDrawable(context, activeId);
                if (drawables[1] != null) {
                    activeIcon = drawables[1];
                }
                if (activeIcon != null) {
                    iconView.setImageDrawable(createIconState(info, drawables[0], activeIcon));
                }
            }
        });
        activeRequest.into(new IconLoadCallback() {
            @Override
            public void onIconLoaded(@NonNull Drawable icon) {
                drawables[1] = icon;
                // Mirror of the normal-icon callback: the bundled normal drawable stands in until
                // slot 0 is filled.
                Drawable normalIcon = DrawableUtils.loadDrawable(context, normalId);
                if (drawables[0] != null) {
                    normalIcon = drawables[0];
                }
                if (normalIcon != null) {
                    iconView.setImageDrawable(createIconState(info, normalIcon, drawables[1]));
                }
            }
        });
        TextView textView = item.findViewById(android.support.coreui.R.id.text);
        textView.setText(info.text);
        textView.setTextColor(createTextColors(item, info));
    }

    private void selectTab(TabInfo tab) {
        ViewGroup container = (ViewGroup) this.container;
        // Child i is paired with tabs.get(i), which holds as long as addTab appended the views in
        // list order. Only views whose tab carries the selected flag are cleared.
        for (int i = 0; i < container.getChildCount(); i++) {
            TabInfo t = tabs.get(i);
            if (t.selected) {
                container.getChildAt(i).setSelected(false);
            }
        }
        // Ids "10004", "10003" and "1" get the light status bar and all others the dark one. The
        // cast requires the container's context to be an Activity.
        switch (tab.id) {
            case "10004":
            case "10003":
            case "1":
                StatusBarUtil.setStatusBarLightMode((Activity) context);
                break;
            default:
                StatusBarUtil.setStatusBarDarkMode((Activity) context);
                break;
        }
        // The view is found through indexOfTab, so a tab missing from the list selects the first
        // child.
        View item = container.getChildAt(indexOfTab(tab));
        item.setSelected(true);
        tab.selected = true;
        this.selectedId = tab.id;
    }

    /**
     * Uses the container's context, which is the same context the receiver was registered with in
     * the constructor.
     */
    void unregisterReceiver2() {
        if (container != null && container.getContext() != null) {
            Context context = container.getContext();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    /**
     * The index must lie within the tab list, or tabs.get throws. The listener runs before
     * selectTab, so during the callback selectedId still names the previous tab.
     */
    public void changeTab(int index) {
        if (listener != null) {
            listener.onTabChanged(tabs.get(index), index);
        }
        selectTab(tabs.get(index));
    }

    /**
     * Each item is appended to the container, so calls must follow the tab list order for
     * selectTab's index pairing to hold. The click handler captures this index.
     */
    void addTab(final TabInfo info, final int index) {
        View item = View.inflate(container.getContext(), R.layout.bus_home_tab_item, null);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(v, info, index);
            }
        });
        ((ViewGroup) container).addView(item);
        bindTab(item, info, index);
        // The special style must come after bindTab, because bindTab sets the background and
        // layout params that it overrides.
        if (isSpecialTab(index)) {
            styleBottomTab(item);
        }
        item.setSelected(false);
    }

    void setListener(TabChangeListener listener) {
        this.listener = listener;
    }

    interface TabChangeListener {
        void onTabChanged(TabInfo info, int index);
    }

    private class TabChangeReceiver extends BroadcastReceiver {

        /**
         * Only broadcasts with this action reach onReceive, since registerSelf filters on it.
         */
        private static final String CHANGE_TAB_ACTION = "tychebus:changeTabById";

        void registerSelf() {
            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(CHANGE_TAB_ACTION));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            //格式：{"id":"10000"}
            if (intent == null || !CHANGE_TAB_ACTION.equals(intent.getAction())) {
                return;
            }

            // The payload is a JSON string in the "data" extra. A missing or empty extra is
            // ignored.
            String data = intent.getStringExtra("data");
            if (TextUtils.isEmpty(data)) {
                return;
            }

            try {
                JSONObject jo = new JSONObject(data);
                // getString throws JSONException when "id" is absent, and that exception is caught
                // below, so nothing changes.
                String id = jo.getString("id");

                int targetIndex = -1;

                // The first tab whose id equals the requested one wins. Null entries are skipped,
                // and an id that matches no tab leaves targetIndex at -1, so nothing happens.
                for (int i = 0; i < tabs.size(); i++) {
                    TabInfo tabItem = tabs.get(i);
                    if ((tabItem != null) && TextUtils.equals(tabItem.id, id)) {
                        targetIndex = i;
                        break;
                    }
                }

                if (targetIndex != -1) {
                    changeTab(targetIndex);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
