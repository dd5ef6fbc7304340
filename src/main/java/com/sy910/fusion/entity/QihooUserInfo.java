/*
 * Turns JSON into user records: parseJson takes text and keeps only a user id when the response
 * has no error_code key, while parseUserInfo takes a parsed object and fills name, avatar and,
 * when present, sex, area and nick. Both return null instead of throwing when input is missing or
 * malformed.
 */
package com.sy910.fusion.entity;

import android.text.TextUtils;

import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo {
	private String id;
	private String name;
	private String avatar;
	private String sex;
	private String area;
	private String nick;

	/**
	 * Returns null for null or empty text, unparsable JSON, an error_code key or an empty user_id;
	 * for example {"user_id":"42"} gives a record whose id is 42 and whose other fields stay null.
	 */
	public static QihooUserInfo parseJson(String jsonString) {
		QihooUserInfo userInfo = null;
        Logger.log("jsonString="+jsonString);
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject json = new JSONObject(jsonString);
				// json is never null after a successful constructor, so only the error_code check
				// matters.
				if (json != null && !json.has("error_code")) {
					String id = json.optString("user_id");
					if (!TextUtils.isEmpty(id)) {
						userInfo = new QihooUserInfo();
						userInfo.setId(id);
						Logger.log("checkUser="+json.toString());
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return userInfo;
	}

	public static QihooUserInfo parseUserInfo(JSONObject json) {
		QihooUserInfo info = null;
		if (json != null) {
			try
			{
				// getString throws when name or avatar is absent, and since the record is created
				// only after both reads succeed, the catch then returns null rather than a
				// half-filled record.
				String nickName = json.getString("name");
				String avater = json.getString("avatar");
				info = new QihooUserInfo();
				info.setName(nickName);
				info.setAvatar(avater);
				if(json.has("sex")){
					info.setSex(json.getString("sex"));
				}
				if(json.has("area")){
					info.setArea(json.getString("area"));
				}
				if(json.has("nick")){
					info.setNick(json.getString("nick"));
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getArea() {
		return area;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}


	public String getSex() {
		return sex;
	}


	/**
	 * A record is valid only when its id is non-empty, and parseUserInfo never sets the id, so its
	 * results report false here.
	 */
	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
}
