/*
 * Gathers shared constants for the bus pages: progress messages, numeric and string values,
 * delays, state and mode codes, an action name, request parameter keys and service URLs and paths.
 * Nothing here computes anything; callers compare against or send these values.
 */
package com.meituan.android.quickpass.bilibili;

public class BusConstants {
  /**
   * Three entries, so valid indexes are 0 to 2.
   */
  public static final String[] PROGRESS_MESSAGES = new String[]{"data prepared", "data ready", "page done"};
  public static final String VALUE_ONE_STR = "1";
  public static final String VALUE_THREE_STR = "3";
  /**
   * A string, unlike the int constants below, so it compares with equals and not with ==.
   */
  public static final String KEY_STEP_TWO = "2";
  public static final int VALUE_ONE = 1;
  public static final int VALUE_MINUS_TWO = -2;
  public static final int VALUE_FIVE = 5;
  /**
   * Hex 0x37 is 55 in decimal, against 2 for DELAY_SHORT_MS.
   */
  public static final long DELAY_LONG_MS = 0x37;
  public static final long DELAY_SHORT_MS = 2;
  public static final int STATE_LOADING = 2;
  public static final int STATE_UNKNOWN = -1;
  /**
   * STATE_IDLE and STATE_NONE share the value 0, so a switch can list only one of them and a
   * stored 0 cannot tell them apart.
   */
  public static final int STATE_IDLE = 0;
  public static final int STATE_NONE = 0;
  public static final int STATE_DONE = 3;
  public static final int STATE_FAILED = 4;

  public static final int MODE_OFFLINE = 1;
  public static final int MODE_ONLINE = 1;
  public static final int MODE_HYBRID = 2;
  public static final int MAX_RETRY = 3;
  public static final String ACTION_CLOSE_QRCODE = "close_qrcode_page";

  /**
   * Interface fields are implicitly public static final, so each key is a compile-time string
   * constant.
   */
  public interface ParamKeys {
    String KEY_VERSION = "version";
    String KEY_APP_VERSION = "appVersion";
    String KEY_SDK_VERSION = "sdkVersion";
    String KEY_CLIENT_TIME = "clientTime";
    String KEY_FINGERPRINT = "fingerprint";
    String KEY_TOKEN = "token";
    String KEY_UUID = "uuid";
    String KEY_APP = "app";
    String KEY_DEVICE = "device";
    String KEY_USER_ID = "userId";
    String KEY_PLATFORM = "platform";
    String KEY_OS_VERSION = "osVersion";
    String KEY_DEVICE_ID = "deviceId";
    String KEY_CITY_ID = "cityId";
    String KEY_APP_ID = "appid";
    String KEY_ERROR_CODE = "errorCode";
    String KEY_ERROR_DESC = "errorDesc";
    String KEY_UTM_SOURCE = "utm_source";
    String KEY_UTM_CAMPAIGN = "utm_campaign";
    String KEY_UTM_MEDIUM = "utm_medium";
    String KEY_UTM_TERM = "utm_term";
    String KEY_UTM_CONTENT = "utm_content";
    String KEY_ACTION_TYPE = "actionType";
    String KEY_IS_OUT = "isOut";
    String KEY_LOCATION = "location";
    String KEY_GPS_TYPE = "gpsType";
    String KEY_INIT_CONSUME_TIME = "initConsumeTime";
    String KEY_DEVICE_TYPE = "deviceType";
    String KEY_NET_TYPE = "netType";
    String KEY_ENTRY = "entry";
  }

  public interface ServiceUrls {
    String NPAY_BASE_URL = "https://npay.example";
    String QUICKPASS_BASE_URL = "https://quickpass.example";

    String UNIONPAY_CARD_LIST_PATH = "/resource/unionpay/index.html#/card-list";
    /**
     * The query string is already part of this path, so any extra parameter has to be joined with
     * '&' rather than '?'.
     */
    String BIND_CARD_PATH = "/resource/icashier/s/bindcard.html?bindcard_source=independent&close_webview=1&nb_show_nav=0&iph_pay_merchant_no=YOUR_MERCHANT_NO&is_dynamic_verify_pwd=1";
    /**
     * A complete URI with its own scheme, not a path to append to a base URL.
     */
    String VERIFY_PASSWORD_SCHEME = "examplepayment://auth/verifypassword?partner_id=114&merchant_no=YOUR_MERCHANT_NO&scene=901&pagetype=2";
  }

}
