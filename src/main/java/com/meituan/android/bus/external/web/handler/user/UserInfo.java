/*
 * Holds the user's id, name and token. Converts them to and from a JSON object with those three
 * keys, and compares users field by field.
 */
package com.meituan.android.bus.external.web.handler.user;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user: {userId, userName, token}.
 */
public class UserInfo {
    public String userId;
    public String userName;
    public String token;

    public UserInfo copy() {
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.userName = userName;
        user.token = token;
        return user;
    }

    /**
     * A null object gives null; otherwise missing keys are read through optString, so the fields
     * are never null.
     */
    public static UserInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        UserInfo user = new UserInfo();
        user.userId = json.optString("userId");
        user.userName = json.optString("userName");
        user.token = json.optString("token");
        return user;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userName", userName);
            json.put("token", token);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfo)) {
            return false;
        }
        UserInfo other = (UserInfo) o;
        return TextUtils.equals(userId, other.userId) && TextUtils.equals(userName, other.userName)
                && TextUtils.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        // Joins the three fields, so objects equal under equals get the same hash; a null field is
        // joined as the text "null".
        return (userId + "|" + userName + "|" + token).hashCode();
    }
}
