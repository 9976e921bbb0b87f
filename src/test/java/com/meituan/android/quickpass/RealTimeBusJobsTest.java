/*
 * Covers each job of the real-time bus module through its screens: init and config defaults, the
 * home page's title bar, search entry and tabs, and the nearby station with polled status. It also
 * covers the location permission prompt, favourites with their empty and error states, search and
 * recent lines, the line detail toggles, and the bus stop page. Every test starts from
 * BusTestSupport.setUp, builds activities with Robolectric and waits with await for answers from
 * the server's threads. The texts compared come from the layouts and StubServer's data.
 */
package com.meituan.android.quickpass;

import static com.meituan.android.quickpass.BusTestSupport.await;
import static com.meituan.android.quickpass.BusTestSupport.line;
import static com.meituan.android.quickpass.BusTestSupport.locateAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.Config;
import com.meituan.android.quickpass.bus.home.RealTimeBusActivity;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.bus.line.VerticalBusStopView;
import com.meituan.android.quickpass.bus.realtime.RealTimeSubscriber;
import com.meituan.android.quickpass.bus.search.BusSearchActivity;
import com.meituan.android.quickpass.bus.stop.BusStopActivity;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.pgone.LocationHolder;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.quickpass.util.QuickPassStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** One test per job of the real-time bus module, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBusJobsTest {
  /**
   * Set afresh by setUp before each test.
   */
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = BusTestSupport.setUp();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The message of the favourites page's panel, or "" while the panel is hidden. */
  private static String favouritesMessage(Activity home) {
    // The panel lives in the favourites page, the RecyclerView's parent. Its text counts only
    // while sv_quickpass_common_view is VISIBLE, so a hidden panel reads "" even if text remains.
    View page = (View) home.findViewById(R.id.rv_quickpass_bus_favorite).getParent();
    TextView message = page.findViewById(R.id.tv_quickpass_common_text);
    return message == null || page.findViewById(R.id.sv_quickpass_common_view).getVisibility() != View.VISIBLE
        ? "" : message.getText().toString();
  }

  @Test
  public void initKeepsContextAndFillsConfigDefaults() {
    // Only host is set, so init must keep it and fill cityId with the default "126".
    Config config = new Config();
    config.host = "https://transit.example";
    RealTimeBusManager.init(app, config);
    assertEquals("https://transit.example", RealTimeBusManager.getConfig().host);
    assertEquals("126", RealTimeBusManager.getConfig().cityId);
    assertEquals("chengde", RealTimeBusManager.getAppName());
    assertEquals(app, QuickPassManager.getContext());
    // init also stores a non-empty uuid in the quickpass_store preferences.
    assertFalse(app.getSharedPreferences("quickpass_store", 0).getString("uuid", "").isEmpty());
  }

  @Test
  public void homeShowsTitleBarAsConfiguredSearchAndTwoTabs() {
    // The flag must be off before the activity is built for ll_quickpass_title to be GONE.
    RealTimeBusManager.getConfig().homePageNeedTitleBar = false;
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    assertEquals(View.GONE, home.findViewById(R.id.ll_quickpass_title).getVisibility());
    TabLayout tabs = home.findViewById(R.id.tl_quickpass_tab);
    assertEquals(2, tabs.getTabCount());
    assertEquals("附近", tabs.getTabAt(0).getText().toString());
    assertEquals("收藏", tabs.getTabAt(1).getText().toString());
    home.findViewById(R.id.rl_quickpass_search).performClick();
    assertEquals(BusSearchActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void nearbyNamesTheNearestStationPollsItsLinesAndRefreshes() {
    locateAt(app, 45.7721, 131.0061);
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    await(() -> text(home, R.id.tv_quickpass_nearby_location).equals("人民广场"));
    ExpandableListView list = home.findViewById(R.id.elv_quickpass_nearby_exp);
    BusLineList station = (BusLineList) list.getExpandableListAdapter().getGroup(0);
    // Polling fills statusDetail asynchronously, so the test waits for it before building the
    // child row that shows the status.
    await(() -> station.line.get(0).statusDetail != null);
    View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
    BusLineDetail first = station.line.get(0);
    assertEquals(first.name, ((TextView) row.findViewById(R.id.tv_quickpass_exp_line_name)).getText().toString());
    assertEquals(first.statusDetail.getStatusAndStopsDescription(),
        ((TextView) row.findViewById(R.id.tv_quickpass_exp_state)).getText().toString());
    assertEquals("即将到站", first.statusDetail.getStatusDescription());
    assertEquals("下一站·桃山公园", ((TextView) row.findViewById(R.id.tv_quickpass_exp_next_station)).getText().toString());
    System.setProperty("quickpass.stub.time", "07:57");
    // Moving the clock from 07:55 to 07:57 and advancing one RealTimeSubscriber interval lets the
    // next poll change the status, which shows the line is polled again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RealTimeSubscriber.INTERVAL_MS));
    await(() -> first.statusDetail.getStatusDescription().equals("等待发车"));

    locateAt(app, 45.7841, 131.0421);
    // The new fix is delivered before the update click, so the refresh names the station near it.
    shadowOf(Looper.getMainLooper()).idle();
    home.findViewById(R.id.tv_quickpass_nearby_update).performClick();
    await(() -> text(home, R.id.tv_quickpass_nearby_location).equals("客运站"));
  }

  @Test
  public void nearbyWithoutPermissionOffersTheRequest() {
    locateAt(app, 45.7721, 131.0061);
    // Denying after locateAt granted the permissions leaves the home page showing the request
    // button, whose click asks for fine location first.
    shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION);
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    Button action = home.findViewById(R.id.btn_quickpass_common_action);
    assertEquals("去授权", action.getText().toString());
    action.performClick();
    assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION,
        shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
  }

  @Test
  public void favouritesComeFromTheServerAndOpenTheLine() {
    ResultCallback added = new ResultCallback();
    // Favourites come from the server, so the line is added there first. The location is set too
    // so the row can show status.
    ApiClient.getInstance(true).create(BusApi.class, added, 0).addCollect("001", 0);
    LocationHolder.getInstance().setLocation(locateAt(app, 45.7721, 131.0061));
    ActivityController<RealTimeBusActivity> controller = Robolectric.buildActivity(RealTimeBusActivity.class).setup();
    Activity home = controller.get();
    ((ViewPager) home.findViewById(R.id.tl_quickpass_viewpage)).setCurrentItem(1);
    RecyclerView favourites = home.findViewById(R.id.rv_quickpass_bus_favorite);
    await(() -> added != null && favourites.getAdapter().getItemCount() == 1);
    // A RecyclerView creates no child views until measured and laid out, so getChildAt(0) would be
    // null without these calls.
    favourites.measure(0, 0);
    favourites.layout(0, 0, 480, 800);
    View row = favourites.getChildAt(0);
    assertEquals("1路", ((TextView) row.findViewById(R.id.tv_quickpass_bus_line_name)).getText().toString());
    await(() -> ((TextView) row.findViewById(R.id.tv_quickpass_bus_state)).getText().toString().equals("即将到站"));
    row.performClick();
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals(LineDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("", favouritesMessage(home));

    // Un-favourited in the line's page, the line gives way to the empty text on coming back.
    controller.pause().stop();
    Button save = Robolectric.buildActivity(LineDetailActivity.class, opened).setup().get().findViewById(R.id.save);
    await(() -> shadowOf(save.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_collected);
    save.performClick();
    await(() -> shadowOf(save.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_collect);
    controller.restart().start().resume();
    await(() -> favouritesMessage(home).equals("暂无收藏的线路"));
  }

  @Test
  public void favouritesEmptyShowsItsTextAndTheServerDownItsError() {
    ActivityController<RealTimeBusActivity> controller = Robolectric.buildActivity(RealTimeBusActivity.class).setup();
    Activity home = controller.get();
    ((ViewPager) home.findViewById(R.id.tl_quickpass_viewpage)).setCurrentItem(1);
    await(() -> favouritesMessage(home).equals("暂无收藏的线路"));

    // Requests now go to port 1 on loopback, so the reload after restart fails and the panel shows
    // the network error text.
    app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", "http://127.0.0.1:1/").commit();
    controller.pause().stop().restart().start().resume();
    await(() -> favouritesMessage(home).equals("网络异常，请稍后重试"));
  }

  @Test
  public void searchListsLinesAndKeepsTheOpenedOneAmongRecentLines() {
    BusSearchActivity search = Robolectric.buildActivity(BusSearchActivity.class).setup().get();
    EditText input = search.findViewById(R.id.et_quickpass_search);
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // No await precedes this check, so an empty search sets the no-result text synchronously.
    assertEquals("没有找到相关线路", text(search, R.id.tv_quickpass_common_text));

    input.setText("2路");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ListView results = search.findViewById(R.id.lv_quickpass_search_listview);
    await(() -> results.getAdapter().getCount() == 1);
    results.performItemClick(null, 0, 0);
    assertEquals(LineDetailActivity.class.getName(),
        shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    // Opening a result saves it as a recent line. loadBusLines is polled because the save may land
    // after the click.
    await(() -> QuickPassManager.loadBusLines() != null);
    assertEquals("002", QuickPassManager.loadBusLines().get(0).lineNo);

    BusSearchActivity again = Robolectric.buildActivity(BusSearchActivity.class).setup().get();
    LinearLayout history = again.findViewById(R.id.sv_quickpass_search_histroy_container);
    // Two children are expected; clicking the one at index 1 hides the history section and leaves
    // the stored lines empty.
    assertEquals(2, history.getChildCount());
    history.getChildAt(1).performClick();
    assertEquals(View.GONE, again.findViewById(R.id.sv_quickpass_search_histroy).getVisibility());
    assertEquals("", QuickPassStore.getBusLines(app));
  }

  @Test
  public void recentLinesAreRefreshedFromTheServer() {
    BusLineDetail line = line("002", 0);
    // current is cleared so the nearest stop shown must come from the refresh against the location
    // set next.
    line.current = null;
    QuickPassManager.saveBusLines(Collections.singletonList(line));
    LocationHolder.getInstance().setLocation(locateAt(app, 45.7745, 131.0100));
    BusSearchActivity search = Robolectric.buildActivity(BusSearchActivity.class).setup().get();
    LinearLayout history = search.findViewById(R.id.sv_quickpass_search_histroy_container);
    await(() -> ((TextView) history.getChildAt(0).findViewById(R.id.tv_quickpass_bus_nearly_station))
        .getText().toString().equals("最近站点：桃山公园"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void lineDetailShowsStopsStatusAndTogglesFavouriteAlertAndDirection() {
    BusLineDetail detail = line("001", 0);
    detail.current = "人民广场";
    Intent intent = new Intent(app, LineDetailActivity.class).putExtra("busLine", detail);
    LineDetailActivity screen = Robolectric.buildActivity(LineDetailActivity.class, intent).setup().get();
    VerticalBusStopView stops = screen.findViewById(R.id.bus_stops);
    // With current set to that stop, the stop view selects index 1. Changing direction later moves
    // the selection to 6 and the title.
    assertEquals(1, stops.getSelectedStop());
    await(() -> text(screen, R.id.remaining_time_1).equals("即将到站"));
    // NATIVE graphics mode lets the custom stop view actually draw into a real 480x2000 bitmap.
    stops.draw(new Canvas(Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888)));

    Button save = screen.findViewById(R.id.save);
    save.performClick();
    await(() -> shadowOf(save.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_collected);
    save.performClick();
    await(() -> shadowOf(save.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_collect);

    Button alert = screen.findViewById(R.id.notify);
    alert.performClick();
    await(() -> shadowOf(alert.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_alerted);
    alert.performClick();
    await(() -> shadowOf(alert.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_quickpass_bus_alert);

    screen.findViewById(R.id.change_direction).performClick();
    assertEquals(6, stops.getSelectedStop());
    await(() -> text(screen, R.id.bus_line_title).equals("客运站火车站"));
  }

  @Test
  public void busStopListsTheStationsLinesWithStatusAndOpensOne() {
    locateAt(app, 45.7721, 131.0061);
    Activity home = Robolectric.buildActivity(RealTimeBusActivity.class).setup().get();
    await(() -> text(home, R.id.tv_quickpass_nearby_location).equals("人民广场"));
    ExpandableListView list = home.findViewById(R.id.elv_quickpass_nearby_exp);
    // Clicking group 0 opens the station's stop page with the intent the home page built.
    list.performItemClick(null, 0, 0);
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertEquals(BusStopActivity.class.getName(), intent.getComponent().getClassName());

    BusStopActivity stop = Robolectric.buildActivity(BusStopActivity.class, intent).setup().get();
    assertEquals("人民广场", text(stop, R.id.tv_quickpass_title));
    ListView lines = stop.findViewById(R.id.lv_quickpass_stop_lines);
    BusLineDetail first = (BusLineDetail) lines.getAdapter().getItem(0);
    await(() -> first.statusDetail != null);
    // The row is built after statusDetail is set, so text2 shows the fetched status.
    View row = lines.getAdapter().getView(0, null, lines);
    assertEquals("即将到站", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    lines.performItemClick(row, 0, 0);
    assertEquals(LineDetailActivity.class.getName(),
        shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
  }
}
