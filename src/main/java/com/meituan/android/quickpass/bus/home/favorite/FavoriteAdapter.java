/*
 * Shows the user's favorite bus lines in a RecyclerView, one row per BusLineDetail, with the line
 * name, the start stop for its direction, the nearest stop and a colored arrival status.
 * createHolder inflates each row and sends its clicks and long clicks to the one ItemListener set
 * through setItemListener, so that listener must be set before rows are clicked. setItems swaps
 * the list and rebinds everything. bindHolder reads colors and strings through the weakly held
 * Context. clear nulls that reference, so it must only run once the list is no longer shown,
 * because createHolder and bindHolder dereference contextRef.
 */
package com.meituan.android.quickpass.bus.home.favorite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.res.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {

    private ItemListener listener;
    /**
     * Held weakly so the adapter does not keep the Activity alive; get() returns null once the
     * Activity is collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * setItems stores the caller's list by reference, so clearItems and release-time clears empty
     * the same object the caller holds.
     */
    private List<BusLineDetail> items;

    FavoriteAdapter(Context context) {
        // Starts from an empty mutable list, so getItemCount returns 0 and clearItems works before
        // any setItems call.
        this(context, Lists.newArrayList());
    }

    FavoriteAdapter(Context context, List<BusLineDetail> items) {
        this.contextRef = new WeakReference<>(context);
        this.items = items;
    }

    private void handleClick(View view) {
        listener.onItemClick(view);
    }

    /**
     * Returning true marks the long click as consumed, so a regular click is not also delivered
     * for the same press.
     */
    private boolean handleLongClick(View view) {
        listener.onItemLongClick(view);
        return true;
    }

    public void clear() {
        // The field is set to null rather than the reference being cleared, so any later
        // createHolder or bindHolder call fails on contextRef itself.
        contextRef = null;
        clearItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made and it always
        // returns ItemHolder.
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void clearItems() {
        items.clear();
    }

    public BusLineDetail getItem(int position) {
        // Positions past the end return null, e.g. size 3 and position 3. A negative position such
        // as -1 passes this check and List.get throws.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(contextRef.get()).inflate(R.layout.quickpass_bus_favorite_listview_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemView);
        // Listeners are set once per holder rather than on every bind; the receiver works out the
        // position from the clicked view.
        itemHolder.itemView.setOnClickListener(v -> FavoriteAdapter.this.handleClick(v));
        itemHolder.itemView.setOnLongClickListener(v -> FavoriteAdapter.this.handleLongClick(v));
        return itemHolder;
    }

    public List<BusLineDetail> getItems() {
        return items;
    }

    public void setItemListener(ItemListener itemListener) {
        listener = itemListener;
    }

    public void bindHolder(ItemHolder holder, int position) {
        BusLineDetail detail = items.get(position);
        holder.lineName.setText(detail.name);
        // The start stop is picked by the line's own direction field, so each favorite shows the
        // terminus for the direction it was saved with.
        String startStop = detail.getStartStopStationByDirection(detail.direction);
        holder.startStation.setText(startStop);
        String current = detail.current;
        // A null or empty value gives blank text, so a recycled row never keeps the previous row's
        // label.
        if (TextUtils.isEmpty(current)) {
            current = "";
        } else {
            current = "最近站点：" + current;
        }
        holder.nearbyStation.setText(current);
        // Text and color are set in both branches so recycled rows are fully overwritten. ARRIVED
        // and ARRIVING get the highlight color; every other status, and a missing status, gets the
        // default color.
        if (detail.statusDetail != null && detail.statusDetail.status != null) {
            holder.state.setText(detail.statusDetail.getStatusAndStopsDescription());
            int color;
            switch (detail.statusDetail.status) {
                case ARRIVED:
                case ARRIVING:
                    color = contextRef.get().getResources().getColor(R.color.color_fc8c4b);
                    break;
                default:
                    color = contextRef.get().getResources().getColor(R.color.color_333333);
                    break;
            }
            holder.state.setTextColor(color);
        } else {
            holder.state.setText(contextRef.get().getString(R.string.quickpass_bus_common_wait));
            holder.state.setTextColor(contextRef.get().getResources().getColor(R.color.color_333333));
        }
    }

    public void setItems(List<BusLineDetail> items) {
        // A null list is ignored and the current list is kept; an empty list is accepted and
        // clears the display.
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Implemented by FavoriteFragment, which opens line details on click and does nothing on long
     * click.
     */
    interface ItemListener {

        void onItemLongClick(View view);

        void onItemClick(View view);
    }

    /**
     * Caches the row's four TextViews once at creation so that bindHolder does no view lookups per
     * bind.
     */
    static final class ItemHolder extends RecyclerView.ViewHolder {

        TextView lineName;
        TextView state;
        TextView startStation;
        TextView nearbyStation;

        ItemHolder(View itemView) {
            super(itemView);
            lineName = (TextView) itemView.findViewById(R.id.tv_quickpass_bus_line_name);
            state = (TextView) itemView.findViewById(R.id.tv_quickpass_bus_state);
            startStation = (TextView) itemView.findViewById(R.id.tv_quickpass_bus_station);
            nearbyStation = (TextView) itemView.findViewById(R.id.tv_quickpass_bus_nearly_station);
        }
    }

}
