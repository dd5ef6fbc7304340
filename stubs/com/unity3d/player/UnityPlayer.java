// Stand-in for Unity's UnityPlayer: a plain coloured view; records the calls it gets and every message sent to Unity.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** What Unity received, each "object method message". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    /** The calls this player got. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final Activity activity;
    private View view;

    public UnityPlayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unity calls the named method on the named GameObject; this stub only logs the message and
     * adds it to received.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + " " + method + " " + message);
        received.add(object + " " + method + " " + message);
    }

    public Bundle getSettings() {
        Bundle settings = new Bundle();
        settings.putBoolean("hide_status_bar", true);
        settings.putInt("gles_mode", 2);
        return settings;
    }

    public void init(int glesMode, boolean trueColor8888) {
        events.add("init " + glesMode + " " + trueColor8888);
    }

    /**
     * Unity renders the game into this view; here it is an empty coloured View, made once.
     */
    public View getView() {
        if (view == null) {
            view = new View(activity);
            view.setBackgroundColor(Color.rgb(49, 77, 121));
            view.setFocusable(true);
        }
        return view;
    }

    public void pause() {
        events.add("pause");
    }

    public void resume() {
        events.add("resume");
    }

    public void quit() {
        events.add("quit");
    }

    public void configurationChanged(Configuration config) {
        events.add("configurationChanged " + config.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        events.add("windowFocusChanged " + hasFocus);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        events.add("onKeyDown " + keyCode);
        return true;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        events.add("onKeyUp " + keyCode);
        return true;
    }
}
