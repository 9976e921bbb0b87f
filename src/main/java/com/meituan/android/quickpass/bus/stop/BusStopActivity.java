/*
 * Shows one station and the live status of its lines. start passes the station as a Serializable
 * extra, and onCreate builds a list adapter over its lines. Between onStart and onStop,
 * RealTimeSubscriber polls under TAG. Each answer updates the station's line statuses in place and
 * refreshes the list. Tapping a row opens that line's detail.
 */
package com.meituan.android.quickpass.bus.stop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.quickpass.base.BaseActivity;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.bus.realtime.RealTimeSubscriber;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.quickpass.util.Logger;

import java.util.List;

/**
 * One station: its lines with their real-time status, polled while the screen shows; a tap opens
 * the line.
 */
public class BusStopActivity extends BaseActivity implements RealTimeSubscriber.Listener, AdapterView.OnItemClickListener {
  private static final String TAG = "BusStopActivity";
  /**
   * The station comes from the intent. Its lines feed both the adapter and the subscription.
   */
  private BusLineList station;
  private ArrayAdapter<BusLineDetail> adapter;

  public static void start(Context context, BusLineList station) {
    Intent intent = new Intent(context, BusStopActivity.class);
    intent.putExtra("station", station);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.quickpass_bus_activity_stop);
    // This requires the extra set by start; there is no fallback if it is absent.
    station = (BusLineList) getIntent().getSerializableExtra("station");
    ((TextView) findViewById(R.id.tv_quickpass_title)).setText(station.name);
    findViewById(R.id.iv_quickpass_back).setOnClickListener(v -> finish());
    // The adapter shows the station's line objects. After updateBusStatus, notifyDataSetChanged
    // makes the new statuses visible.
    adapter = new ArrayAdapter<BusLineDetail>(this, android.R.layout.simple_list_item_2, android.R.id.text1, station.line) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and fills text1, which is then overwritten.
        View view = super.getView(position, convertView, parent);
        BusLineDetail line = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(line.name + "  " + line.getStartStopStationByDirection(line.direction));
        ((TextView) view.findViewById(android.R.id.text2)).setText(line.statusDetail == null
            ? getString(R.string.quickpass_bus_common_wait) : line.statusDetail.getStatusAndStopsDescription());
        return view;
      }
    };
    ListView list = findViewById(R.id.lv_quickpass_stop_lines);
    list.setAdapter(adapter);
    list.setOnItemClickListener(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Every instance subscribes under the same TAG, so a second station screen takes over the
    // polling. The first one subscribes again when it returns to onStart.
    RealTimeSubscriber.subscribe(TAG, station.getLines(), this, false);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Polling stops whenever the screen is no longer visible.
    RealTimeSubscriber.unsubscribe(TAG);
  }

  @Override
  public void onRealTimeLoaded(List<RealTimeList> list) {
    // The station's line details are updated in place before the list is redrawn.
    station.updateBusStatus(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onQueryEnded(int code, String msg) {
    // Errors are only logged. The rows keep their last statuses, and polling carries on.
    Logger.error("status = " + code + " msg = " + msg);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row's BusLineDetail is handed on to the line screen.
    LineDetailActivity.start(this, adapter.getItem(position));
  }
}
