package com.syritec.gamename.m4399;

import android.app.Application;
import android.content.Context;

import com.sy910.fusion.SYFuSionSdk;

/**
 * The game's Application: runs the fusion SDK's application hooks, as SYFuSionSdk asks.
 */
public class GameApplication extends Application
{
	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext, so the SDK is handed an application whose base
		// context is already attached.
		SYFuSionSdk.getInstance().applicationAttachBaseContext(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		SYFuSionSdk.getInstance().applicationOnCreate(this);
	}
}
