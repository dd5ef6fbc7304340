// Stand-in for Oppo's OAuth model: the user JSON that GameCenterSDK.doGetUserInfo gives (id, nickname).
package com.nearme.oauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public String id, nickname;

    public UserInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            id = obj.optString("id", null);
            nickname = obj.optString("nickname", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
