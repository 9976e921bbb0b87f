/*
 * Robolectric tests for the quickpass bus module: stop status from real-time bus times, the
 * recent-lines list, choice of request host, and the home and line-detail screens talking to a
 * stub server. BusTestSupport, from this package, prepares the Application before each test,
 * fetches lines, fakes locations and polls for asynchronous results with await. Screens are built
 * with their intents through Robolectric controllers, and private view state is read by reflection
 * where no getter exists. Static settings changed by a test, such as the config provider, are
 * reset in finally blocks so later tests see defaults.
 */
package com.meituan.android.quickpass;

import static com.meituan.android.quickpass.BusTestSupport.await;
import static com.meituan.android.quickpass.BusTestSupport.line;
import static com.meituan.android.quickpass.BusTestSupport.locateAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.quickpass.base.ActivityStack;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusStatus;
import com.meituan.android.quickpass.bus.entity.RealTimeInfo;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;
import com.meituan.android.quickpass.bus.home.RealTimeBusActivity;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.bus.line.VerticalBusStopView;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.core.AppConfigProvider;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on, and the slips mended in the module. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBusRulesTest {
  /**
   * Set anew for every test; used for intents, shared preferences and system services.
   */
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = BusTestSupport.setUp();
  }

  /**
   * Builds one RealTimeInfo per array, whose times list wraps that array; with no arrays the bus
   * list is empty but not null.
   */
  private static RealTimeList buses(Integer[]... times) {
    RealTimeList list = new RealTimeList();
    list.busInfoList = new ArrayList<>();
    for (Integer[] t : times) {
      RealTimeInfo info = new RealTimeInfo();
      info.times = Arrays.asList(t);
      list.busInfoList.add(info);
    }
    return list;
  }

  /**
   * current holds the chosen stop name and must be set before the detail goes into the busLine
   * extra; setup() runs create through resume.
   */
  private LineDetailActivity open(BusLineDetail detail, String current) {
    detail.current = current;
    Intent intent = new Intent(app, LineDetailActivity.class).putExtra("busLine", detail);
    return Robolectric.buildActivity(LineDetailActivity.class, intent).setup().get();
  }

  /**
   * Reads the resource id of the left compound drawable, which tells which alert icon the button
   * shows.
   */
  private static int iconOf(Button button) {
    return shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId();
  }

  @SuppressWarnings("unchecked")
  private static List<StopInfo> stopsShown(VerticalBusStopView view) throws Exception {
    Field stops = VerticalBusStopView.class.getDeclaredField("stops");
    stops.setAccessible(true);
    return (List<StopInfo>) stops.get(view);
  }

  @Test
  public void statusOfAStopFollowsTheBusesComingToIt() {
    // A null bus list gives null, while an empty list gives one OVER entry, so callers can tell no
    // data from no buses.
    assertNull(BusStatus.getStatus(1, null, null));
    assertEquals(BusStatus.OVER, BusStatus.getStatus(1, buses(), null).get(0).status);
    assertEquals(BusStatus.WAITING, BusStatus.getStatus(1, buses(new Integer[]{-1, -1, 0}), null).get(0).status);
    // A stop index of -1 gives an empty list, not null.
    assertTrue(BusStatus.getStatus(-1, buses(new Integer[]{0, 60}), null).isEmpty());

    // Stop 2 with three buses yields only two entries; the first has ARRIVED and the second is
    // LATER, one stop away, described as two minutes and one stop.
    List<BusStatus.StatusDetail> status = BusStatus.getStatus(2,
        buses(new Integer[]{-1, 0, 100}, new Integer[]{-1, -1, 0}, new Integer[]{30, 150, 400}), null);
    assertEquals(2, status.size());
    assertEquals(BusStatus.ARRIVED, status.get(0).status);
    assertEquals(BusStatus.LATER, status.get(1).status);
    assertEquals(1, status.get(1).stops);
    assertEquals("2分钟·1站", status.get(1).getStatusAndStopsDescription());
    assertEquals(BusStatus.ARRIVING, BusStatus.getStatus(1, buses(new Integer[]{0, 60}), null).get(0).status);
  }

  @Test
  public void recentLinesKeepFiveNewestFirstWithoutRepeats() {
    // Adding 1 to 6 and then 3 again: the cap of five drops 1 and the repeated 3 moves to the
    // front without a duplicate, giving 3, 6, 5, 4, 2.
    for (String no : new String[]{"1", "2", "3", "4", "5", "6", "3"}) {
      BusLineDetail detail = new BusLineDetail();
      detail.lineNo = no;
      detail.name = no + "路";
      QuickPassManager.addRecentLine(detail);
    }
    List<BusLineDetail> recent = QuickPassManager.loadBusLines();
    assertEquals(5, recent.size());
    assertEquals("3", recent.get(0).lineNo);
    assertEquals("6", recent.get(1).lineNo);
    assertEquals("2", recent.get(4).lineNo);
  }

  @Test
  public void requestsGoToConfigHostUnlessTheDebugSettingNamesAnother() throws Exception {
    // The first request goes to port 1 on loopback, where nothing listens; its result is not
    // checked.
    RealTimeBusManager.getConfig().host = "http://127.0.0.1:1/";
    BusTestSupport.line("001", 0);
    app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", "").commit();
    // With api_test written, the host is switched to the stub server, and a correct line name
    // shows requests followed the config host.
    RealTimeBusManager.getConfig().host = StubServer.start();
    assertEquals("1路", BusTestSupport.line("001", 0).name);
  }

  @Test
  public void favouritesShowTheErrorTextWhenTheServerFails() {
    // The debug host points at an unreachable port, so the favourites request fails and the page
    // must show the network error text.
    app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", "http://127.0.0.1:1/").commit();
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    ((ViewPager) home.findViewById(R.id.tl_quickpass_viewpage)).setCurrentItem(1);
    // The favourites page is taken as the recycler view's parent, where the common error text view
    // lives.
    View page = (View) home.findViewById(R.id.rv_quickpass_bus_favorite).getParent();
    await(() -> page.findViewById(R.id.tv_quickpass_common_text) != null
        && ((TextView) page.findViewById(R.id.tv_quickpass_common_text)).getText().toString().equals("网络异常，请稍后重试"));
  }

  @Test
  public void nearbyWithLocationOffOffersTheSettings() {
    locateAt(app, 45.7721, 131.0061);
    LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
    // Both providers off, so the nearby page offers the open-settings action instead of stops.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    Button action = home.findViewById(R.id.btn_quickpass_common_action);
    assertEquals("去开启", action.getText().toString());
    action.performClick();
    // The click must start the system location settings screen.
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
  }

  @Test
  public void anAlertSetEarlierShowsWhenTheLineOpensAgain() {
    ResultCallback added = new ResultCallback();
    ApiClient.getInstance(true).create(BusApi.class, added, 0).addNotify("001", "S02", 0);
    LineDetailActivity screen = open(line("001", 0), "人民广场");
    Button alert = screen.findViewById(R.id.notify);
    // The icon switches only after the asynchronous fetch, hence the polling.
    await(() -> added != null && iconOf(alert) == R.drawable.ic_quickpass_bus_alerted);
  }

  @Test
  public void aLineInDirectionOneOpensWithItsOwnStops() throws Exception {
    // Direction 1 must show that direction's stops: the first is 客运站 and index 6 is selected.
    LineDetailActivity screen = open(line("001", 1), "人民广场");
    VerticalBusStopView stops = screen.findViewById(R.id.bus_stops);
    assertEquals(6, stops.getSelectedStop());
    assertEquals("客运站", stopsShown(stops).get(0).stopName);
  }

  @Test
  public void switchingToADirectionWithoutTheStopAsksTheServerAndEnablesTheButtonAgain() throws Exception {
    LineDetailActivity screen = open(line("002", 0), "桃山公园");
    Button change = screen.findViewById(R.id.change_direction);
    // The button is disabled while the server is asked for the other direction, and enabled again
    // when the reply arrives.
    change.performClick();
    assertFalse(change.isEnabled());
    VerticalBusStopView stops = screen.findViewById(R.id.bus_stops);
    await(change::isEnabled);
    // The selected stop after the switch must be 市政府.
    assertEquals("市政府", stopsShown(stops).get(stops.getSelectedStop()).stopName);
  }

  @Test
  public void aTapBelowTheLastStopSelectsTheLastStop() {
    LineDetailActivity screen = open(line("001", 0), "人民广场");
    VerticalBusStopView stops = screen.findViewById(R.id.bus_stops);
    // A touch far below the last stop, as a down and an up, must select the last index, 7.
    stops.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100000, 0));
    stops.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100000, 0));
    assertEquals(7, stops.getSelectedStop());
  }

  @Test
  public void realTimeBusesResumeWhenTheLineComesBack() {
    BusLineDetail detail = line("001", 0);
    detail.current = "人民广场";
    Intent intent = new Intent(app, LineDetailActivity.class).putExtra("busLine", detail);
    ActivityController<LineDetailActivity> controller = Robolectric.buildActivity(LineDetailActivity.class, intent).setup();
    LineDetailActivity screen = controller.get();
    TextView status = screen.findViewById(R.id.remaining_time_1);
    // The first status is reached before the screen is paused and stopped.
    await(() -> status.getText().toString().equals("即将到站"));
    controller.pause().stop();
    // The stub time is changed while the screen is stopped; after restart and resume the status
    // must refresh to waiting for departure, showing updates resume with the screen.
    System.setProperty("quickpass.stub.time", "07:57");
    controller.restart().resume();
    await(() -> status.getText().toString().equals("等待发车"));
  }

  @Test
  public void anActivityClosedUnderANewerOneLeavesTheNewerOneToFinishAll() {
    Intent intent = new Intent(app, LineDetailActivity.class).putExtra("busLine", line("001", 0));
    ActivityController<LineDetailActivity> first = Robolectric.buildActivity(LineDetailActivity.class, intent).setup();
    LineDetailActivity second = open(line("002", 0), "桃山公园");
    // Destroying the older activity must not remove the newer one from the stack, so finishAll
    // still finishes it.
    first.pause().stop().destroy();
    ActivityStack.getInstance().finishAll();
    assertTrue(second.isFinishing());
  }

  @Test
  public void theHostsIdsAreHandedOnUnderTheirOwnNames() {
    // A fixed provider with distinct values, so each getter's source can be told apart.
    QuickPassManager.configProvider = new AppConfigProvider() {
      @Override public String getAppName() { return "app"; }
      @Override public String getAppVersion() { return "1"; }
      @Override public String getAppSecret() { return "secret"; }
      @Override public String getDeviceId() { return "device"; }
      @Override public String getCityId() { return "city"; }
      @Override public String getSessionKey() { return "session"; }
      @Override public String getChannelId() { return "channel"; }
      @Override public Location getLocation() { return null; }
      @Override public String getSecurityToken() { return "token"; }
      @Override public Bitmap createQrCode(String text, int width, int height) { return null; }
      @Override public Bitmap createBarCode(String text, int width, int height) { return null; }
      @Override public String getFlavor() { return "flavor"; }
    };
    try {
      // The primary device id comes from getDeviceId and the secret city id from getCityId.
      assertEquals("device", QuickPassManager.getPrimaryDeviceId());
      assertEquals("city", QuickPassManager.getSecretCityId());
    } finally {
      // The static provider is cleared even if an assertion fails, so later tests run without it.
      QuickPassManager.configProvider = null;
    }
  }
}
