/*
 * Feeds bus lines into a list view. Each row shows a line's name, its start and end stops for the
 * line's direction, and its nearest stop when one is known. Rows are reused through a ViewHolder
 * kept in the view's tag. The activity swaps data in with setLines and drops it with detach when
 * the screen is destroyed.
 */
package com.meituan.android.quickpass.bus.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.sdk.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusLineAdapter extends BaseAdapter {
    /**
     * Held weakly so the adapter does not keep the activity alive; detach drops it altogether.
     */
    private WeakReference<Context> contextRef;
    private List<BusLineDetail> lines = Lists.newArrayList();

    public BusLineAdapter(final Context context) {
        this(context, Lists.newArrayList());
    }

    public BusLineAdapter(final Context context, final List<BusLineDetail> lines) {
        contextRef = new WeakReference<>(context);
        // The list is kept as given, not copied, so clearLines and detach also empty the caller's
        // list.
        this.lines = lines;
    }

    public void detach() {
        contextRef = null;
        clearLines();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(final int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Rows have no stable id, so the position serves as one.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        View view;
        // A recycled row already carries its ViewHolder in its tag, so the three view lookups
        // happen only once per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(contextRef.get()).inflate(R.layout.quickpass_bus_search_listview_item, null);
            viewHolder.lineNameText = view.findViewById(R.id.tv_quickpass_bus_line_name);
            viewHolder.stationText = view.findViewById(R.id.tv_quickpass_bus_station);
            viewHolder.nearbyStationText = view.findViewById(R.id.tv_quickpass_bus_nearly_station);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final BusLineDetail line = lines.get(position);
        viewHolder.lineNameText.setText(line.name);
        final String stationName = line.getStartStopStationByDirection(line.direction);
        viewHolder.stationText.setText(stationName);
        // With no current stop the field is set to an empty string, so a reused row never keeps
        // the previous line's text.
        viewHolder.nearbyStationText.setText(TextUtils.isEmpty(line.current) ? "" : "最近站点：" + line.current);
        return view;
    }

    public void clearLines() {
        lines.clear();
        notifyDataSetChanged();
    }

    public List<BusLineDetail> getLines() {
        return lines;
    }

    public void setLines(final List<BusLineDetail> lines) {
        // Null becomes an empty list, so updateResults(null) from the presenter clears the list
        // instead of breaking getCount.
        this.lines = lines == null ? Lists.newArrayList() : lines;
        notifyDataSetChanged();
    }

    static final class ViewHolder {
        TextView lineNameText;          // 路线名称
        TextView nearbyStationText;     // 最近站点
        TextView stationText;           // 起止站点
    }
}
