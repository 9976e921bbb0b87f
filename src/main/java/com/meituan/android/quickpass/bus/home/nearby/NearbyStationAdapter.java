/*
 * Feeds an ExpandableListView with nearby stations as groups and the bus lines serving each
 * station as children. Each group is a BusLineList shown with its name, its formatted distance and
 * a top divider. The first group gets an extra label and no divider. Each child shows the line
 * name, its next stop and a status colored by the same rule as the favorites list. Both row types
 * create a holder when first inflated, store it in the view's tag and reuse it when the view is
 * recycled. setLines replaces the data wholesale. clear and clearLines empty the caller's lists in
 * place.
 */
package com.meituan.android.quickpass.bus.home.nearby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.DistanceUtils;
import com.meituan.android.quickpass.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressLint("InflateParams")
public class NearbyStationAdapter extends BaseExpandableListAdapter {

    private WeakReference<Context> contextRef;
    /**
     * This initializer is always overwritten, because the one-argument constructor delegates to
     * the two-argument one, which assigns busLines.
     */
    private List<BusLineList> busLines = Lists.newArrayList();

    NearbyStationAdapter(Context context) {
        this(context, Lists.newArrayList());
    }

    NearbyStationAdapter(Context context, List<BusLineList> busLines) {
        contextRef = new WeakReference<>(context);
        this.busLines = busLines;
    }

    public void clear() {
        // Clearing the reference makes get() return null, so this must only be called once the
        // list no longer creates rows.
        contextRef.clear();
        clearLines();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // An out-of-range group throws, is logged and yields null. A null or empty child list
            // also yields null.
            List<BusLineDetail> busLineDetails = busLines.get(groupPosition).line;
            if (!CollectionUtils.isEmpty(busLineDetails)) {
                return busLines.get(groupPosition).line.get(childPosition);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so they repeat across groups; this matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // First use inflates with a null root and caches the three TextViews in the view's tag;
        // recycled views reuse that holder.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.quickpass_bus_nearbystation_exp_listview_child_item, null);
            childHolder.lineName = (TextView) convertView.findViewById(R.id.tv_quickpass_exp_line_name);
            childHolder.nextStation = (TextView) convertView.findViewById(R.id.tv_quickpass_exp_next_station);
            childHolder.state = (TextView) convertView.findViewById(R.id.tv_quickpass_exp_state);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        try {
            // Any exception here, such as a bad index or a null line list, is logged and the view
            // is returned unchanged, still showing whatever a recycled row last held.
            BusLineDetail line = busLines.get(groupPosition).line.get(childPosition);
            if (line != null) {
                childHolder.lineName.setText(line.name);
                String nextStation = line.next;
                // No next stop gives blank text; otherwise the stop name is shown after a fixed
                // label and separator.
                if (TextUtils.isEmpty(nextStation)) {
                    nextStation = "";
                } else {
                    nextStation = "下一站" + "·" + nextStation;
                }
                childHolder.nextStation.setText(nextStation);
                // Same rule as FavoriteAdapter: ARRIVED and ARRIVING get the highlight color,
                // other statuses the default color, and a missing status shows the common waiting
                // text.
                if (line.statusDetail != null && line.statusDetail.status != null) {
                    childHolder.state.setText(line.statusDetail.getStatusAndStopsDescription());
                    int color;
                    switch (line.statusDetail.status) {
                        case ARRIVED:
                        case ARRIVING:
                            color = contextRef.get().getResources().getColor(R.color.color_fc8c4b);
                            break;
                        default:
                            color = contextRef.get().getResources().getColor(R.color.color_333333);
                            break;
                    }
                    childHolder.state.setTextColor(color);
                } else {
                    childHolder.state.setText(contextRef.get().getString(R.string.quickpass_bus_common_wait));
                    childHolder.state.setTextColor(contextRef.get().getResources().getColor(R.color.color_333333));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        try {
            // A null child list counts as 0 children, and an out-of-range group is logged and also
            // counts as 0.
            List<BusLineDetail> busLineDetails = busLines.get(groupPosition).line;
            if (busLineDetails != null) {
                return busLineDetails.size();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike getChild, there is no guard here, so an out-of-range position throws to the
        // caller.
        return busLines.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return busLines.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.quickpass_bus_nearbystation_exp_listview_parent_item, null);
            groupHolder.topLine = convertView.findViewById(R.id.view_quickpass_top_line);
            groupHolder.name = (TextView) convertView.findViewById(R.id.tv_quickpass_exp_parent_name);
            groupHolder.distance = (TextView) convertView.findViewById(R.id.tv_quickpass_exp_parent_dis);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        BusLineList lineList = busLines.get(groupPosition);
        // Only position 0 gets the extra label, and its top divider is hidden, so the order set by
        // setLines' caller decides which station is marked.
        String desc = groupPosition == 0 ? lineList.name + "（离我最近）" : lineList.name;
        groupHolder.name.setText(desc);
        groupHolder.distance.setText(DistanceUtils.format(lineList.distance));
        groupHolder.topLine.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change whenever setLines replaces the data, so they
        // cannot be stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void clearLines() {
        // Empties each station's child list and then the outer list, both owned by whoever passed
        // them to setLines. No notifyDataSetChanged is issued here.
        for (BusLineList list : busLines) {
            if (!CollectionUtils.isEmpty(list.line)) {
                list.line.clear();
            }
        }
        busLines.clear();
    }

    public List<BusLineList> getLines() {
        return busLines;
    }

    public void setLines(List<BusLineList> data) {
        // A null list is ignored and the current data is kept; an empty list is accepted and shows
        // no groups.
        if (data == null) {
            return;
        }
        busLines = data;
        notifyDataSetChanged();
    }

    /**
     * Stored in a child row's tag so recycled rows skip the view lookups.
     */
    static final class ChildHolder {
        TextView lineName;
        TextView nextStation;
        TextView state;
    }

    /**
     * Stored in a group row's tag; topLine is the divider hidden for the first group.
     */
    static final class GroupHolder {
        View topLine;
        TextView name;
        TextView distance;
    }
}
