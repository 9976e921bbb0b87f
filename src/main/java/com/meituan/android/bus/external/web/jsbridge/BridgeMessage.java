/*
 * Models one bridge message as five string fields, read from JSON text by parseArray (many
 * messages) or parseObject (one) and written back by toJson under the same keys. Parsing and
 * writing share the KEY_ constants, so changing a key's text changes both directions at once. Both
 * parsers print JSON errors and return what they built so far instead of throwing. The transient
 * fields and the helpers that build TextViews and format the current date are not read by parsing
 * or writing.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    /**
     * Wire names shared by both parsers and toJson; renaming one breaks round trips with any peer
     * that still uses the old name.
     */
    private static final String KEY_PROTOCOL = "protocol";
    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_DATA = "data";
    private static final String KEY_HANDLER_NAME = "handlerName";
    private static final String KEY_RESPONSE_DATA = "responseData";
    private static final String KEY_RESPONSE_ID = "responseId";
    /**
     * Transient, so Java serialization skips them; toJson does not emit them either. The timeout
     * is a boxed 10 with no unit given in this class.
     */
    transient Context context;
    transient InputStream stream;
    transient Activity activity;
    transient Long timeout = 10L;
    /**
     * Each payload field stays null when its key is absent from the parsed JSON.
     */
    private String callbackId;
    private String data;
    private String handlerName;
    private String responseData;
    private String responseId;

    /**
     * Reads text as a JSON array of objects and yields one message per element, in array order;
     * "[]" gives an empty list. If an element is not an object, for example
     * [{"handlerName":"a"},5], getJSONObject throws at index 1 and the list returned holds only
     * the first message.
     */
    public static List<BridgeMessage> parseArray(String text) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(text);
            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject messageObject = jsonArray.getJSONObject(i);
                // has() is checked first because getString throws on a missing key, which would
                // end the loop and drop this element and every later one.
                message.setHandlerName(messageObject.has(KEY_HANDLER_NAME) ? messageObject.getString(KEY_HANDLER_NAME): null);
                message.setCallbackId(messageObject.has(KEY_CALLBACK_ID) ? messageObject.getString(KEY_CALLBACK_ID): null);
                message.setResponseData(messageObject.has(KEY_RESPONSE_DATA) ? messageObject.getString(KEY_RESPONSE_DATA): null);
                message.setResponseId(messageObject.has(KEY_RESPONSE_ID) ? messageObject.getString(KEY_RESPONSE_ID): null);
                message.setData(messageObject.has(KEY_DATA) ? messageObject.getString(KEY_DATA): null);
                messages.add(message);
            }
        } catch (JSONException e) {
            // The exception is printed and swallowed, so the caller gets a list, possibly empty,
            // never null.
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * Same per-key reading as parseArray for one object. Malformed text leaves the new message
     * with every field null, and the caller gets that object rather than null or an exception.
     */
    public static BridgeMessage parseObject(String text) {
        BridgeMessage message = new BridgeMessage();
        try {
            JSONObject jsonObject = new JSONObject(text);
            message.setHandlerName(jsonObject.has(KEY_HANDLER_NAME) ? jsonObject.getString(KEY_HANDLER_NAME): null);
            message.setCallbackId(jsonObject.has(KEY_CALLBACK_ID) ? jsonObject.getString(KEY_CALLBACK_ID): null);
            message.setResponseData(jsonObject.has(KEY_RESPONSE_DATA) ? jsonObject.getString(KEY_RESPONSE_DATA): null);
            message.setResponseId(jsonObject.has(KEY_RESPONSE_ID) ? jsonObject.getString(KEY_RESPONSE_ID): null);
            message.setData(jsonObject.has(KEY_DATA) ? jsonObject.getString(KEY_DATA): null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Builds TextViews from a null context, gives each the text "12331" and color -1, and formats
     * the current date into strings that are not stored; it reads and writes no fields.
     */
    private static void initLayout() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
    }

    /**
     * Same TextView and date-format steps as initLayout, then always returns null.
     */
    private Object createEmpty() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    /**
     * Package-private variant of the same steps; always returns null.
     */
    Object createPlaceholder() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Despite its name it returns no formatted text: the formatted dates are dropped and the
     * result is always -1.
     */
    private int formatTimestamp() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Runs seven TextView setups and one date format, then always returns 0.
     */
    public static int defaultCode() {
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
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Builds a JSON object from the five fields. With org.json, put with a null value removes the
     * key, so null fields are left out: a message holding only handlerName "a" gives
     * {"handlerName":"a"}, and parseObject on that text restores the other four as null.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_CALLBACK_ID, getCallbackId());
            jsonObject.put(KEY_DATA, getData());
            jsonObject.put(KEY_HANDLER_NAME, getHandlerName());
            jsonObject.put(KEY_RESPONSE_DATA, getResponseData());
            jsonObject.put(KEY_RESPONSE_ID, getResponseId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when put throws, so callers must handle a null string.
        return null;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }
}
