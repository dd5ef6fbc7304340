/*
 * Connects a Unity game to one of several Android account and payment SDKs, chosen by the static
 * _curSdk. Unity calls the public methods. Most of them post work to the UI thread and then branch
 * on _curSdk to call SsjjFNSDK or SYFuSionSdk. SDK results go back to Unity through
 * AndroidCallbackUnity.Callback and UnityPlayer.UnitySendMessage, as Separator-joined strings
 * built from the shared userInfo. Role data comes the other way: Unity stores it in tmpStr before
 * submissions read it. Lifecycle events are forwarded to the active SDK and the Unity player, and
 * the class also records microphone audio, plays it back and can post it to a speech-recognition
 * service.
 */
package com.syritec.gamename.m4399;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fnsdk.unity.AndroidCallbackUnity;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUpdateListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;
import com.ssjj.fnsdk.platform.FNConfig;
import com.sy910.fusion.SYFuSionSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends Activity
{

	/**
	 * Possible values of _curSdk. Each dispatching method compares _curSdk against them in an
	 * if/else chain, so a value matched by no branch makes no SDK call there.
	 */
	public static final int SdkFn = 1;
	public static final int SdkMi = 2;
	public static final int SdkFu = 3;
	public static final int SdkBx = 4;
	public static final int SdkSy = 5;

	private static final String TAG = "GameActivity";
	private UnityPlayer mUnityPlayer;
	private MediaPlayer mPlayer;
	private Vibrator mVibrator;
	private SpeechRecognizer sr;
	private MediaRecorder mRecorder;
	private PowerManager.WakeLock mWakeLock;
	private PowerManager pManager;

	private boolean _settedSvrID = false;
	private int roleLevel = 1;
	Context mContext = null;
	private final String ACTION_NAME = "send";
	/**
	 * Role data string set by setTmpStr and read inside sumbitself's UI-thread runnable. It is
	 * volatile so that a write from the calling thread is visible to that read.
	 */
	public static volatile String tmpStr = "";
	/**
	 * Static, so every instance shares it. The if/else chains read it on each call, which means
	 * the chosen SDK decides which branch runs in init, login, pay, exit and lifecycle forwarding.
	 */
	public static int _curSdk = SdkFn;
	/**
	 * The character with code 1, used as the field delimiter in every composed string exchanged
	 * with Unity. String.split treats its argument as a regex, and a control character has no
	 * regex meaning, so it splits literally.
	 */
	private static final String Separator = Character.toString((char) 1);

	private Boolean mIsDebug = false;
	private boolean logMeth = true;

	/**
	 * Account and channel fields of the current user. initChannelInfo fills the channel fields and
	 * the login callbacks fill uid, uName and ext; the object is then serialized field by field
	 * into the login message.
	 */
	private SdkUserInfo userInfo = new SdkUserInfo();

	/**
	 * Receives every SYFuSionSdk result when _curSdk is SdkFu. initFNSDK passes it to
	 * initSYFuSionSdk, so none of these methods fire for the other SDK values.
	 */
	private SYFuSionSdkCallBack SYcallBack = new SYFuSionSdkCallBack()
	{
		@Override
		public void switchAccountCallBack(String msg, int code)
		{
			toast(msg);
			// Clears the login guard first, so the login() call in the SWITCH_LOGIN_FAIL branch is
			// not rejected as already pending.
			_isCallingLogin = false;
			switch (code)
			{
				case SYFuSionSDKState.SWITCH_CANCEL:
					toast("注销取消");
					break;
				case SYFuSionSDKState.SWITCH_SUCECSS:
					toast("切换账号成功");
					sendUnity2("returnLogin", "");
					break;
				case SYFuSionSDKState.SWITCH_LOGIN_FAIL:
					toast("注销成功");
					sendUnity2("returnLogin", "");
					// After a failed switch, Unity is sent back to its login screen and the SDK
					// login is started again at once.
					login();
					break;
				default:
					break;
			}
		}

		@Override
		public void payCallBack(String msg, int code)
		{
			switch (code)
			{
				case SYFuSionSDKState.PAY_FAIL:
					toast("充值提交失败");
					break;
				case SYFuSionSDKState.PAY_SUCECSS:
					toast("充值提交成功");
					break;
				default:
					break;
			}
		}

		@Override
		public void logoutCallBack(String msg, int code)
		{
			toast("注销成功");
			sendUnity2("returnLogin", "");
		}

		@Override
		public void initCallBack(String msg, int code)
		{
			toast(msg);
			// INIT_SUCCESS and INIT_SUCCESS_LOGIN are handled the same way. Channel info is filled
			// before FnSdkInitOK is sent, so any login message built afterwards carries the
			// channel id and game id.
			if (code == SYFuSionSDKState.INIT_SUCCESS)
			{
				log("初始化成功");
				initChannelInfo();
				AndroidCallbackUnity.getInstance().Callback("FnSdkInitOK", "");
			}
			else if (code == SYFuSionSDKState.INIT_SUCCESS_LOGIN)
			{
				log("初始化成功");
				initChannelInfo();
				AndroidCallbackUnity.getInstance().Callback("FnSdkInitOK", "");
			}
			else if (code == SYFuSionSDKState.INIT_FAIL)
			{
				log("初始化失败");
				AndroidCallbackUnity.getInstance().Callback("FnSdkInitFailed", msg);
			}
		}

		@Override
		public void exitCallBack(String msg, int code)
		{
			toast(msg);
			// Only EXIT_SUCECSS closes the app; any other exit code is just shown as a debug
			// toast.
			if (code == SYFuSionSDKState.EXIT_SUCECSS)
			{
				releaseSDKAndExitApp();
			}
		}

		@Override
		public void antiAddictionCallBack(String msg, int code)
		{
			toast(msg);
		}

		@Override
		public void loginCallBack(String loginInfo, String extInfo, int code)
		{
			_isCallingLogin = false;
			if (logMeth)
				Log.w(TAG, "logincallback " + loginInfo + "\n " + code);
			if (code == SYFuSionSDKState.LOGIN_SUCCESS)
			{
				try
				{
					// optString returns "" for a missing key instead of throwing. Malformed JSON,
					// however, lands in the catch below and is only printed, so Unity gets no
					// login message in that case.
					JSONObject jsonObject = new JSONObject(loginInfo);
					String uid = jsonObject.optString("userId");
					String uName = jsonObject.optString("userName");
					userInfo.uid = uid;
					userInfo.uName = uName;
					userInfo.ext = extInfo;
					// Seven fields in a fixed order: name, uid, ext, channleid, gameid, state,
					// myChannel. For example, uName "abc" and uid "42" with the rest still "0"
					// give abc<SEP>42<SEP>0<SEP>0<SEP>0<SEP>0<SEP>0. onLoginSucceed and
					// onSwitchUser build the same layout, so changes to the order must be made in
					// all three places.
					String msg = "";
					msg += userInfo.uName;
					msg += Separator + userInfo.uid;
					msg += Separator + userInfo.ext;
					msg += Separator + userInfo.channleid;
					msg += Separator + userInfo.gameid;
					msg += Separator + userInfo.state;
					msg += Separator + userInfo.myChannel;
					// mUid is later used as the paying user id in payParam's SdkFn branch, and
					// verifyLogin may overwrite it.
					mUid = uid;
					setMsgText(msg);
					AndroidCallbackUnity.getInstance().Callback(
							"LoginComplete", msg);
					log(msg);
					sendUnity2("sdkLoginOK", msg);
					if (mIsDebug) testVerifyLogin(userInfo);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			else if (SYFuSionSDKState.LOGIN_FAIL == code)
			{
				_isCallingLogin = false;
				AndroidCallbackUnity.getInstance().Callback("LoginError", loginInfo);
				setMsgText("登录失败");
			}
			else if (SYFuSionSDKState.LOGIN_CANCEL == code)
			{
				_isCallingLogin = false;
				AndroidCallbackUnity.getInstance().Callback("LoginError", loginInfo);
				setMsgText("登录取消");
			}
		}
	};

	/**
	 * Recording settings for selfRecord: 44100 Hz, mono, 16-bit PCM. The AudioTrack playback
	 * reuses the same values, so the raw file is played back at the rate and format it was
	 * recorded in.
	 */
	private static final int POWER_UPDATE_INTERVAL = 100;
	private static int sampleRateInHz = 44100;
	private static int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private int audioSource = MediaRecorder.AudioSource.MIC;

	/**
	 * Guard against overlapping logins. login() sets it and returns early while it is true; each
	 * login, switch and logout callback clears it.
	 */
	private boolean _isCallingLogin = false;
	private String mUid;

	/**
	 * Last serverId passed to logSelectServer.
	 */
	private String _tmpSID;

	private String momoOtherUid;
	private boolean _isShowingExit = false;

	private SharedPreferences mSp;

	private boolean isRecognition = false;
	private ArrayList<Byte> recordData = new ArrayList<>();
	private String speechResult = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent i = super.getIntent();

		// A true "portrait" extra locks the screen to portrait; anything else, including a null
		// intent, gives landscape. initFNSDK later reads getRequestedOrientation to tell the
		// fusion SDK whether it runs in landscape, so this has to happen before SDK init.
		if (i != null && i.getBooleanExtra("portrait", false)) {
			super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else
			super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        String txt = " 版本: " + getVersionName() + ", sdk版本：" + getSDKVersion();
        Log.w(TAG,txt);
        if (this == null)
        {
            Log.w("", "GameActivity is null");
            return;
        }
        // The Unity target object is registered before initFNSDK runs, because the SDK init
        // callbacks already report through AndroidCallbackUnity.
        setAndroidCallbackUnityObjectName("GameController/mobile");

        Log.i("", "game activity create");

        this.mUnityPlayer = new UnityPlayer(this);
        // The status bar is hidden unless the Unity settings turn it off.
        if (this.mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Falls back to mode 1 when the Unity settings have no gles_mode entry.
        int glesMode = this.mUnityPlayer.getSettings().getInt(
                "gles_mode", 1);
        boolean trueColor8888 = false;
        // Replaces the field's initial instance, so a recreated activity starts with all fields
        // set to "0".
        userInfo = new SdkUserInfo();
		// A failure to set keep-screen-on is only logged and does not stop startup.
		try
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		catch (Exception e)
		{
			log(e.getMessage());
		}
        // The player must be initialized before its view is set as content; requesting focus sends
        // key events to the player view.
        mUnityPlayer.init(glesMode, trueColor8888);
        View playerView = mUnityPlayer.getView();
        setContentView(playerView);
        playerView.requestFocus();
        Log.i("", "uinty player creat");
		// SDK init runs last, once the Unity player exists, because its success path sends
		// messages to Unity.
		this.initFNSDK();
	}

	/**
	 * Returns 1 for SdkFn when FNConfig.fn_platformId parses to 1, 2 for SdkFu when the fusion
	 * platform id equals SDK_SY, and 0 otherwise. With SdkFn, fn_platformId must be a decimal
	 * integer string, or parseInt throws NumberFormatException out of this method.
	 */
	public int getMyChannel()
	{
		if (_curSdk == SdkFn)
		{

			String pid = FNConfig.fn_platformId;

			int platformId = Integer.parseInt(pid);

			if (platformId == 1)
			{
				return 1;
			}
		}
		else if (_curSdk == SdkFu)
		{

			if (SYFuSionSdk.getInstance().getSDKPlatFormID(this) == SYFuSionSDKPlatform.SDK_SY)
			{
				return 2;
			}
		}
		return 0;
	}

	/**
	 * Fills channleid, gameid and myChannel for the active SDK. SdkMi and SdkSy set no channel
	 * fields, so those keep "0" and only myChannel is computed.
	 */
	private void initChannelInfo()
	{
		if (_curSdk == SdkFu)
		{
			try
			{
				userInfo.channleid = SYFuSionSdk.getInstance().getSDKPlatFormID(this) + "";
				ApplicationInfo appInfo = this
						.getPackageManager()
						.getApplicationInfo(this.getPackageName(),
								PackageManager.GET_META_DATA);
				// getString returns null when the manifest meta-data has no SYSDK_GAMEID entry;
				// the check below then turns that into "1".
				String sdk_gameid = appInfo.metaData.getString("SYSDK_GAMEID");
				userInfo.gameid = sdk_gameid;
				if (userInfo.channleid == null)
					userInfo.channleid = "2";
				if (userInfo.gameid == null)
					userInfo.gameid = "1";

			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		else if (_curSdk == SdkBx)
		{
			userInfo.channleid = "4";
			userInfo.gameid = "103899";
		}
		else if (_curSdk == SdkFn)
		{
			userInfo.channleid = FNConfig.fn_platformId;
			userInfo.gameid = FNConfig.fn_gameId;
			// gameid must be numeric. For example, a gameid of "abc" fails parseInt and is
			// replaced by "103899", while "2001" is kept.
			try
			{
				Integer.parseInt(userInfo.gameid);
			}
			catch (Exception e)
			{
				userInfo.gameid = "103899";
			}
			log("fnConfig platform:" + FNConfig.fn_platformId + " gameid:"
					+ FNConfig.fn_gameId);
		}
		// Computed after the branch-specific fields, for every SDK value, so the myChannel field
		// of the login message is always set from getMyChannel.
		userInfo.myChannel = this.getMyChannel() + "";
		log("userInfo " + userInfo.toString());
	}

	/**
	 * The argument is a duration in milliseconds as text; null or empty means 500 ms. For example,
	 * "200" vibrates for 200 ms, while "abc" throws NumberFormatException, which is caught and
	 * logged, so there is no vibration.
	 */
	public void mobileShake(String second)
	{

		try
		{
			long bTime = 500;
			if (second != null && !second.isEmpty())
			{
				bTime = Long.parseLong(second);
			}
			mVibrator = (Vibrator) getApplication().getSystemService(
					Context.VIBRATOR_SERVICE);

			mVibrator.vibrate(bTime);
		}
		catch (Exception e)
		{
			Log.w("GameActivity", "mobile shake error:" + e.getMessage());
		}
	}

	public void setDebug(String isDebug)
	{

		// Only "true", in any letter case, turns debug on, and any other text turns it off.
		// mIsDebug controls debug toasts and testVerifyLogin, and the fusion SDK only sees it at
		// init time.
		if (isDebug.equalsIgnoreCase("true"))
		{
			mIsDebug = true;
		}
		else
		{
			mIsDebug = false;
		}

	}

	public void openWeb(String urlStr)
	{
		final String tmUrl = urlStr;
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				// The plain VIEW intent is tried first. If startActivity throws, for example
				// because no app handles the URI, the same intent is retried against an explicit
				// browser activity class, and a second failure is only logged.
				try
				{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");

					Uri content_url = Uri.parse(tmUrl);
					intent.setData(content_url);
					startActivity(intent);
				}
				catch (Exception ep)
				{
					log(ep.getMessage());
					try
					{
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");

						Uri content_url = Uri.parse(tmUrl);
						intent.setData(content_url);
						intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
						startActivity(intent);

					}
					catch (Exception ep1)
					{
						log(ep1.getMessage());
					}
				}
			}
		});
	}

	public void setAndroidCallbackUnityObjectName(String gameObjectName)
	{
		AndroidCallbackUnity.getInstance().Init(gameObjectName);
	}

	/**
	 * SDK init, run on the UI thread. SdkFn reports FnSdkInitOK or FnSdkInitFailed from its
	 * listener; SdkMi reports success at once; SdkFu reports later through
	 * SYcallBack.initCallBack.
	 */
	public void initFNSDK()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{

				if (logMeth)
					Log.w(TAG, "initsdk");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().init(GameActivity.this, new SsjjFNInitListener()
					{
						@Override
						public void onSucceed()
						{
							// The user listener is registered before FnSdkInitOK reaches Unity, so
							// it is in place before Unity can start a login.
							setUserListener();
							initChannelInfo();
							AndroidCallbackUnity.getInstance().Callback("FnSdkInitOK",
									"");
							toast("初始化成功");
						}

						@Override
						public void onFailed(String msg)
						{
							AndroidCallbackUnity.getInstance().Callback(
									"FnSdkInitFailed", msg);
							toast("初始化失败");
						}
					});
				}
				else if (_curSdk == SdkMi)
				{
					initChannelInfo();
					AndroidCallbackUnity.getInstance().Callback("FnSdkInitOK",
							"");
				}
				else if (_curSdk == SdkFu)
				{
					SYFuSionSdk fuSionSdk = SYFuSionSdk.getInstance();
					SYFusionSdkInitInfo initInfo = new SYFusionSdkInitInfo();
					// Set from the orientation requested in onCreate, so that call must happen
					// before this runnable runs.
					initInfo.setLandScape(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					initInfo.setDebug(mIsDebug);
					fuSionSdk.initSYFuSionSdk(GameActivity.this, initInfo,
							SYcallBack);
				}
			}
		});

	}

	/**
	 * Stores the raw role string for later submissions. With at least seven Separator fields,
	 * field 2 (the role name) is also copied into userInfo.uName; shorter strings are stored
	 * without touching userInfo.
	 */
	public void setTmpStr(String msg)
	{
		if (logMeth)
			Log.w(TAG, "setTmpStr" + msg);
		tmpStr = msg;
		String[] infos = tmpStr.split(Separator);
		if (infos.length >= 7)
		{
			userInfo.uName = infos[2];
		}
	}

	private void submitRoleLoginData()
	{
		sumbitself(false);
	}

	private void submitExtendsData()
	{
		sumbitself(true);

	}

	/**
	 * First asks Unity for role data through the setPlayerInfo callback, then blocks the UI thread
	 * for 100 ms, then parses whatever tmpStr holds at that moment. If Unity's new value has not
	 * arrived by then, the previous tmpStr is used.
	 */
	private void sumbitself(final Boolean isExtend)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{

				AndroidCallbackUnity.getInstance().Callback("setPlayerInfo", "");
				try
				{
					Thread.sleep(100);
				}catch (InterruptedException e){
					e.printStackTrace();
				}
				if (logMeth)
					Log.w(TAG, "submitd self " + tmpStr);
				String[] infos = tmpStr.split(Separator);
				// Field order: roleId, roleLevel, roleName, serverId, serverName, vipLevel,
				// original. For example, 1001<SEP>35<SEP>Hero<SEP>s7<SEP>Server 7<SEP>3<SEP>x
				// submits role 1001 at level 35 on server s7. With fewer than seven fields,
				// nothing is submitted.
				if (infos.length >= 7)
				{
					SYFusionSdkGameData data = new SYFusionSdkGameData();

					userInfo.uName = infos[2];
					data.setRoleId(infos[0]);
					data.setRoleLevel(infos[1]);
					data.setRoleName(infos[2]);
					data.setServceId(infos[3]);
					data.setServceName(infos[4]);
					data.setVipLevel(infos[5]);
					data.setOriginal(infos[6]);
					// true comes from the SdkFu exit path (submitExtendsData), false from
					// logCreateRole and logEnterGame (submitRoleLoginData).
					if (isExtend==true)
						SYFuSionSdk.getInstance().submitExtendsData(
								GameActivity.this, data);
					else SYFuSionSdk.getInstance().submitRoleLoginData(GameActivity.this, data);
				}

			}
		});
	}

	/**
	 * Only the SdkFn branch registers anything. The failure, cancel and logout callbacks each
	 * clear _isCallingLogin before calling login(), so the guard lets the new login through and
	 * the SDK login appears again.
	 */
	public void setUserListener()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener()
					{
						@Override
						public void onLoginSucceed(SsjjFNUser user)
						{
							_isCallingLogin = false;
							userInfo.uid = user.uid;
							userInfo.uName = user.name;
							userInfo.ext = user.ext;
							String msg = "";
							msg += userInfo.uName;
							msg += Separator + userInfo.uid;
							msg += Separator + userInfo.ext;
							msg += Separator + userInfo.channleid;
							msg += Separator + userInfo.gameid;
							msg += Separator + userInfo.state;
							msg += Separator + userInfo.myChannel;
							// mUid becomes the payer id for later SdkFn payments.
							mUid = userInfo.uid;
							AndroidCallbackUnity.getInstance().Callback(
									"LoginComplete", msg);
							log(msg);
							sendUnity2("sdkLoginOK", msg);
							if (mIsDebug) testVerifyLogin(userInfo);

						}

						@Override
						public void onLoginFailed(String msg)
						{
							_isCallingLogin = false;
							AndroidCallbackUnity.getInstance().Callback("LoginError", msg);
							setMsgText("登录失败");
							login();
						}

						@Override
						public void onLoginCancel()
						{
							_isCallingLogin = false;
							setMsgText("登录取消");
							toast("登录取消");
							login();
						}

						@Override
						public void onSwitchUser(SsjjFNUser user)
						{
							_isCallingLogin = false;
							log("切换账号成功");
							userInfo.uid = user.uid;
							userInfo.uName = user.name;
							userInfo.ext = user.ext;
							String msg = "";
							msg += userInfo.uName;
							msg += Separator + userInfo.uid;
							msg += Separator + userInfo.ext;
							msg += Separator + userInfo.channleid;
							msg += Separator + userInfo.gameid;
							msg += Separator + userInfo.state;
							msg += Separator + userInfo.myChannel;
							mUid = userInfo.uid;
							AndroidCallbackUnity.getInstance().Callback(
									"LoginComplete", msg);
							setMsgText(msg);
							log(msg);
							// Unity receives returnLogin first and then sdkLoginOK with the new
							// account's seven-field message.
							sendUnity2("returnLogin", "");
							sendUnity2("sdkLoginOK", msg);
							if (mIsDebug) testVerifyLogin(userInfo);
						}

						@Override
						public void onLogout()
						{
							_isCallingLogin = false;
							AndroidCallbackUnity.getInstance().Callback("LoginOutSuccess", "注销成功");
							setMsgText("注销成功");
							toast("注销成功");
							sendUnity2("returnLogin", "");
							login();
						}

						@Override
						public void onLogoutException(String msg)
						{
							_isCallingLogin = false;
							log("注销异常");
						}
					});
				}

			}
		});

	}

	/**
	 * Inner class, so each instance belongs to a GameActivity. Fields start as "0", so a field
	 * that has not been set is sent to Unity as "0" rather than null.
	 */
	public class SdkUserInfo{
		public String uid = "0";
		public String uName = "0";
		public String ext = "0";
		public String gameid = "0";
		public String channleid = "0";
		public String state = "0";
		public String myChannel = "0";

		@Override public String toString(){

			return "uid:" + uid + " uName:" + uName + " ext:" + ext + " gameid:" + gameid
					+ " channelid:" + channleid + " state:" + state + " myChannel:" + myChannel;
		}

	}
	public void login()
	{

		// A second call while a login is pending is dropped; only an SDK callback clears the flag.
		if (_isCallingLogin)
		{
			Log.w(TAG, "is calling login");
			return;
		}
		_isCallingLogin = true;
		// SdkSy has no login branch and no callback would ever clear the guard, so it is cleared
		// right away.
		if (_curSdk == SdkSy)
		{
			_isCallingLogin = false;
		}
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "login");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().login(GameActivity.this);

				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					try
					{
						// Exceptions from the fusion login are only logged, and the guard remains
						// set until a fusion callback clears it.
						SYFuSionSdk.getInstance().doLogin(GameActivity.this);

					}
					catch (Exception e)
					{
						Log.w(TAG, e.getMessage() + " statck:" + e.getStackTrace().toString());
					}
				}
				else if (_curSdk == SdkBx)
				{
				}

			}
		});
	}

	public void pay(String msg)
	{
		if (logMeth)
		Log.w(TAG, "pay " + msg);
		// msg must hold at least 17 Separator fields, in payParam's parameter order, and field 4
		// must be an integer rate. split drops trailing empty fields, so an empty orderID (or
		// empty last fields) leaves fewer than 17 entries and throws
		// ArrayIndexOutOfBoundsException. A non-integer rate throws NumberFormatException. Both
		// exceptions go to the caller.
		String[] infos = msg.split(Separator);
		payParam(infos[0], infos[1], infos[2], infos[3],
				Integer.parseInt(infos[4]), infos[5],
				infos[6], infos[7], infos[8], infos[9],
				infos[10],
				infos[11], infos[12], infos[13], infos[14], infos[15],
				infos[16]);
	}

	/**
	 * SdkFn pays as mUid and reports FnSdkPaySuccess with callbackInfo on success; failure and
	 * cancel only show debug toasts. SdkFu sends a fixed product name and the app_name resource as
	 * the game name, and its result arrives through SYcallBack.payCallBack.
	 */
	public void payParam(
			final String productName, final String productDesc,
			final String price, final String productCount, final int rate,
			final String productId,
			final String coinName, final String serverId,
			final String roleName, final String roleId, final String level,
			final String callbackInfo,
			final String vipLv, final String unionId, final String serverName,
			final String lastmoney, final String orderID)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNProduct info = new SsjjFNProduct();

					info.uid = mUid; // 发起支付的用户id
					info.productName = productName; // 商品名称
					info.productDesc = productDesc; // 商品描述
					info.price = price; // 商品金额
					info.productCount = productCount; // 购买的商品数量.
					info.rate = rate; // 商品与游戏内部货币兑换比率
					info.productId = productId; // 商品id
					info.coinName = coinName;
					info.callbackInfo = callbackInfo; // 额外信息
					info.serverId = serverId;
					info.roleName = roleName;
					info.roleId = roleId;
					info.level = level;

					SsjjFNSDK.getInstance().pay(GameActivity.this, info, new SsjjFNPayListener()
					{
						@Override
						public void onSucceed()
						{
							AndroidCallbackUnity.getInstance().Callback(
									"FnSdkPaySuccess", info.callbackInfo);
							toast("订单成功");
						}

						@Override
						public void onFailed(String errorMsg)
						{
							toast("订单失败 " + errorMsg);
						}

						@Override
						public void onCancel()
						{
							toast("订单取消 ");
						}

					});
				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					SYFusionSdkPayInfo info = new SYFusionSdkPayInfo();
					// price must be a whole number, because parseInt rejects "6.5" with
					// NumberFormatException on the UI thread. The amount sent is price times 100,
					// so "6" becomes 600.
					int money = Integer.parseInt(price);
					info.setAmount(money * 100);
					info.setRate(rate);
					info.setProductId(productId);
					String payName = "钻石";
					info.setProductName(payName);
					info.setGameName(getString(R.string.app_name));
					info.setOrderId(orderID);
					info.setRoleId(roleId);
					info.setRoleLevel(level);
					info.setRoleName(roleName);
					info.setServerId(serverId);
					info.setServerName(serverName);
					info.setOriginal(unionId);
					info.setCallBackInfo(callbackInfo);
					info.setCallbackURL("http://203.0.113.10/api/pay.php");
					SYFuSionSdk.getInstance().doPay(GameActivity.this, info);
				}
				else if (_curSdk == SdkBx)
				{
				}

			}
		});
	}

	/**
	 * Only SdkFn opens a user center; for the other values this does nothing.
	 */
	public void showUserCenter()
	{

		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().showUserCenter(GameActivity.this);
				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
				}
				else if (_curSdk == SdkBx)
				{

				}
			}
		});
	}

	/**
	 * Only SdkFn opens the forum page.
	 */
	public void showBBS()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().showBBS(GameActivity.this);
				}
				else if (_curSdk == SdkMi)
				{
				}
			}
		});

	}

	/**
	 * Only SdkFn opens the game center.
	 */
	public void showGameCenter()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().showGameCenter(GameActivity.this);

				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
				}
				else if (_curSdk == SdkBx)
				{

				}
			}
		});
	}

	/**
	 * Fn 显示浮动菜单
	 */
	public void showFloatBar()
	{
		// Only SdkFn shows the floating menu.
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				log("showFloatBar");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().showFloatBar(GameActivity.this);
				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
				}
				else if (_curSdk == SdkBx)
				{

				}
			}
		});
	}

	/**
	 * Only SdkFn hides the floating menu.
	 */
	public void hideFloatBar()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().hideFloatBar(GameActivity.this);
				}
				else if (_curSdk == SdkMi)
				{
				}
			}
		});
	}

	/**
	 * The result comes back through onLogout for SdkFn or SYcallBack.logoutCallBack for SdkFu;
	 * both send returnLogin to Unity.
	 */
	public void logout()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "logout");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logout(GameActivity.this);

				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					SYFuSionSdk.getInstance().logout(GameActivity.this);
				}
				else if (_curSdk == SdkBx)
				{

				}
			}
		});
	}

	/**
	 * The result comes back through onSwitchUser for SdkFn or SYcallBack.switchAccountCallBack for
	 * SdkFu.
	 */
	public void switchUser()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "switchUser");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().switchUser(GameActivity.this);
				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					SYFuSionSdk.getInstance().switchAccount(GameActivity.this);
				}
				else if (_curSdk == SdkBx)
				{

				}
			}
		});
	}

	/**
	 * Always throws a plain Exception to its caller.
	 */
	public void throwGame() throws Exception
	{
		throw new Exception();
	}

	/**
	 * SdkFn waits for the SDK's exit completion before finishing. SdkMi finishes and kills the
	 * process at once. SdkFu submits extended role data and then finishes. SdkBx and SdkSy only
	 * finish, so their process is not killed here.
	 */
	public void releaseSDKAndExitApp()
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "release and exit");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().exit(new SsjjFNExitListener()
					{
						@Override
						public void onCompleted()
						{
							log("SDK释放完资源，游戏可以退出");
							finish();
							// Killing the process after finish() also stops the Unity player and
							// any SDK threads that finishing the activity alone would leave
							// running.
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					});
				}
				else if (_curSdk == SdkMi)
				{
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				else if (_curSdk == SdkFu)
				{

					// This runs on the UI thread, where runOnUiThread executes the runnable
					// immediately. The submission, including its 100 ms wait, therefore completes
					// before finish() is called.
					submitExtendsData();
					finish();
				}
				else if (_curSdk == SdkBx)
				{
					finish();
				}
				else if (_curSdk == SdkSy)
				{
					finish();
				}

			}
		});
	}

	/**
	 * 显示退出界面
	 */
	public void showExitDialog()
	{

		// Set before posting; it is cleared by the exit dialog's buttons or by the platform
		// dialog's onExit and onCancel.
		_isShowingExit = true;
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					// The SDK's own exit dialog is used when SdkFn supports it; otherwise the
					// local AlertDialog is shown.
					if (isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog))
					{
						SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener()
						{
							@Override
							public void onExit()
							{
								releaseSDKAndExitApp();
								_isShowingExit = false;
							}

							@Override
							public void onCancel()
							{
								_isShowingExit = false;
							}
						});
					}
					else
					{
						showNormalExitDialog();
					}
				}
				else if (_curSdk == SdkMi)
					showNormalExitDialog();
				else if (_curSdk == SdkFu)
				{
					// A false return from the fusion SDK's onExit falls back to the local dialog.
					if (!SYFuSionSdk.getInstance().onExit(GameActivity.this)) showNormalExitDialog();
				}
				else if (_curSdk == SdkBx)
				{
				}
				else if (_curSdk == SdkSy)
					showNormalExitDialog();
			}
		});

	}

	/**
	 * Builds an AlertDialog, so it must run on the UI thread; every caller here calls it from
	 * showExitDialog's runnable. Confirming clears the flag and exits through
	 * releaseSDKAndExitApp.
	 */
	private void showNormalExitDialog()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定退出吗？");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				_isShowingExit = false;
				releaseSDKAndExitApp();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				_isShowingExit = false;
			}
		});

		builder.show();
	}

	/**
	 * <pre>
	 * 檢查更新
	 * <p>
	 * 會根據返回結果執行回調,監聽器為:{@link #mSsjjFNUpdateListener}
	 * </pre>
	 */
	public void checkUpdate()
	{
		// Results reach Unity's sdkUpdateCallBack as "code,text". SdkMi, SdkFu and SdkSy answer
		// "0,nosupport" at once, SdkBx sends nothing, and SdkFn answers later through
		// mSsjjFNUpdateListener.
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "checkupdate");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().checkAndUpdateVersion(GameActivity.this, mSsjjFNUpdateListener);

				}
				else if (_curSdk == SdkMi)
				{
					sendUnity2("sdkUpdateCallBack", "0,nosupport");
				}
				else if (_curSdk == SdkFu)
				{

					sendUnity2("sdkUpdateCallBack", "0,nosupport");
				}
				else if (_curSdk == SdkBx)
				{

				}
				else if (_curSdk == SdkSy)
				{
					sendUnity2("sdkUpdateCallBack", "0,nosupport");

				}
			}
		});
	}

	/**
	 * <pre>
	 * 检查更新监听器
	 * <p>
	 */
	private SsjjFNUpdateListener mSsjjFNUpdateListener = new SsjjFNUpdateListener()
	{
		/**
		 * <pre>
		 * 版本一致(不需要更新)
		 */
		@Override
		public void onNotNewVersion()
		{

			String msg = "未发现新版本";
			sendUnity2("sdkUpdateCallBack", "1,ok");
			log(msg);
			toast(msg);
		}

		@Override
		public void onNotSDCard()
		{
			String msg = "未发现SD卡";
			sendUnity2("sdkUpdateCallBack", "2,没有检查到SD卡，按返回键退出");
			log(msg);
			toast(msg);
		}

		@Override
		public void onCancelForceUpdate()
		{
			String msg = "用户取消强制更新";
			sendUnity2("sdkUpdateCallBack", "3,取消强制更新，按返回键退出");
			// 释放掉SDK的内存&直接退出游戏
			releaseSDKAndExitApp();
			log(msg);
			toast(msg);
		}

		@Override
		public void onCancelNormalUpdate()
		{
			String msg = "用户取消普通更新";
			sendUnity2("sdkUpdateCallBack", "4,取消一般更新，按返回键退出");
			log(msg);
			toast(msg);
		}

		@Override
		public void onCheckVersionFailure()
		{
			String msg = "检测版本失败";
			sendUnity2("sdkUpdateCallBack", "5,检测版本失败，按返回键退出");

			log(msg);
			toast(msg);
		}

		@Override
		public void onForceUpdateLoading()
		{
			String msg = "强制更新加载中...";
			sendUnity2("sdkUpdateCallBack", "6,强制更新中");
			log(msg);
			toast(msg);
		}

		@Override
		public void onNormalUpdateLoading()
		{
			String msg = "普通更新加载中...";
			sendUnity2("sdkUpdateCallBack", "7,一般更新中");
			log(msg);
			toast(msg);
		}

		@Override
		public void onNetWorkError()
		{
			String msg = "检查更新网络错误";

			sendUnity2("sdkUpdateCallBack", "8,网络异常，按返回键退出");

			log(msg);
			toast(msg);
		}

		@Override
		public void onException(String s)
		{
			String msg = "更新异常";
			sendUnity2("sdkUpdateCallBack", "9,更新异常，按返回键退出");
			log(msg);
			toast(msg);
		}

	};

	private void bxdoDownload()
	{
		// 對話框
		ProgressDialog pdialog = new ProgressDialog(this);
		pdialog.setMessage("准备下载。。。");
		pdialog.show();
	}

	private void bxdoInstall()
	{
	}

	/**
	 * Starts the package installer for the file at filePath in a new task, then releases the SDK
	 * and exits, so the game is closed while the install runs.
	 */
	private void stepApk(String filePath)
	{
		System.out.println(("filePath : " + filePath));
		File _file = new File(filePath);
		Intent intent = new Intent();

		log("安装apk ：" + _file.getName() + " : " + _file.length() + "--" + _file.getPath() + "--" + _file.canRead() + "--" + _file.exists());

		intent.setAction(Intent.ACTION_VIEW);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		intent.setDataAndType(Uri.fromFile(_file), "application/vnd.android.package-archive");

		startActivity(intent);

		this.releaseSDKAndExitApp();

	}


	/**
	 * SdkFn asks the SDK, SdkMi counts every function as supported, and all other values count
	 * none.
	 */
	private boolean isSurportFunc(String funcName)
	{
		boolean supported = true;
		if (_curSdk == SdkFn)
		{
			supported = SsjjFNSDK.getInstance().isSurportFunc(funcName);
		}
		else if (_curSdk != SdkMi)
		{
			supported = false;
		}
		return supported;
	}

	public void initSupportFuncCallBackUnity()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					// Eight function names whose support is reported to Unity in this order.
					String[] funcs = {
							SsjjFNTag.FUNC_hideFloatBar, SsjjFNTag.FUNC_logout
							, SsjjFNTag.FUNC_showBBS, SsjjFNTag.FUNC_showFloatBar
							, SsjjFNTag.FUNC_showGameCenter, SsjjFNTag.FUNC_showPlatformExitDialog
							, SsjjFNTag.FUNC_showUserCenter, SsjjFNTag.FUNC_switchUser};
					String msg = "";
					// Every pair but the last ends with a Separator, and the last has none.
					// Splitting the result therefore gives 16 items alternating name and flag,
					// e.g. name<SEP>true<SEP>name<SEP>false.
					for (int i = 0; i < funcs.length - 1; ++i)
					{
						boolean result = SsjjFNSDK.getInstance().isSurportFunc(funcs[i]);
						if (result)
							msg += funcs[i] + Separator + "true" + Separator;
						else
							msg += funcs[i] + Separator + "false" + Separator;
					}
					{
						boolean result = SsjjFNSDK.getInstance().isSurportFunc(funcs[funcs.length - 1]);
						if (result)
							msg += funcs[funcs.length - 1] + Separator + "true";
						else
							msg += funcs[funcs.length - 1] + Separator + "false";
					}
						AndroidCallbackUnity.getInstance().Callback(
								"FnSdkInitSupprotFunction", msg);
						log(msg);
				}
			}
		});
	}

	private void log(String msg)
	{
		Log.w(TAG, msg);
	}

	/**
	 * Posted to the UI thread, so SDK callbacks on other threads can call it. The Thread object is
	 * only used as a Runnable, no thread is started, and the toast only appears in debug mode.
	 */
	private void toast(final String msg)
	{
		runOnUiThread(new Thread()
		{
			@Override
			public void run()
			{
				if (mIsDebug)
				{
					Toast.makeText(GameActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void setMsgText(final String msg)
	{
		runOnUiThread(new Thread()
		{
			@Override
			public void run()
			{
			}

			;
		});
	}

	private String getCurMsg()
	{
		return "";
	}

	/**
	 * 调用接口[验证登录]
	 */
	private void testVerifyLogin(final SdkUserInfo user)
	{
		runOnUiThread(new Thread()
		{
			@Override
			public void run()
			{
				verifyLogin(user);
			}
		});
	}

	/**
	 * <pre>
	 * 调用接口[验证登录]
	 *
	 */
	private void verifyLogin(final SdkUserInfo user)
	{
		// The GET request runs in doInBackground, and onPostExecute handles the reply back on the
		// UI thread.
		new AsyncTask<String, String, String>()
		{
			@Override
			protected String doInBackground(String... params)
			{

				// The system property fnsdk.login, when set, replaces the default endpoint.
				String url = System.getProperty("fnsdk.login", "https://fnsdk.4399sy.com/sdk/api/login.php"); // 接口地址

				url = url + "?";
				// URLEncoder.encode(String) uses the platform default charset; for example, name
				// "a b" is sent as a+b.
				url = url + "name=" + URLEncoder.encode(user.uName); // 用户上行进游戏之前登陆时的用户名
				url = url + "&uid=" + URLEncoder.encode(user.uid); // 4399通行证用户id
				url = url + "&ext=" + URLEncoder.encode(user.ext);
				String ret = "";
				try
				{
					HttpGet httpGet = new HttpGet(url);
					HttpClient httpclient = new DefaultHttpClient();
					HttpResponse httpResponse = httpclient.execute(httpGet);
					// A non-200 status or any exception leaves ret as "", which onPostExecute
					// treats as a failed verification.
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
					{
						ret = EntityUtils.toString(httpResponse.getEntity());
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				return ret;
			}

			@Override
			protected void onPostExecute(String result)
			{
				log("" + result);
				boolean isLoginOk = false;
				String msg = "";
				if (result != null && result.trim().length() > 0)
				{
					try
					{
						JSONObject json = new JSONObject(result);
						int code = json.getInt("code");
						// On code 1, content is itself a JSON string and is parsed a second time;
						// its uid replaces mUid. Any other code reports the server's msg text.
						if (code == 1)
						{
							JSONObject content = new JSONObject(
									json.getString("content"));
							String uid = content.getString("uid");
							mUid = uid;
							String name = content.getString("name");
							msg = "\nname = " + name;
							msg += "\nuid = " + uid;
							isLoginOk = true;
						}
						else
						{
							msg = "code = " + code + "\n" + json.getString("msg");
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}

				String text = "";
				if (isLoginOk)
				{
					text = getCurMsg() + "\n\n登录验证成功！\n" + msg;
				}
				else
				{
					text = getCurMsg() + "\n\n登录验证失败！\n" + msg;
				}
				setMsgText(text);
				log(msg);
			}
		}.execute();
	}

	/**
	 * 获取版本号名称
	 */
	private String getVersionName()
	{
		PackageManager packageManager = super.getPackageManager();
		String version = "null";
		try
		{
			PackageInfo packInfo = packageManager.getPackageInfo(super.getPackageName(), 0);
			version = packInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取当前SDK
	 */
	private int getCurSdk()
	{
		return _curSdk;
	}

	/**
	 * Returns "2.2.2" for SdkFn and "0" for any other SDK value.
	 */
	private String getSDKVersion()
	{
		String s;
		if (_curSdk == SdkFn)
		{
			s = "2.2.2";
		}
		else if (_curSdk == SdkMi)
		{
			s = "0";
		}
		else
		{
			s = "0";
		}
		return s;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Forwards the new intent to the active SDK so it can handle results delivered this way.
		if (_curSdk == SdkFn)
		{
			SsjjFNSDK.getInstance().onNewIntent(intent);
		}
		if (_curSdk == SdkFu)
			SYFuSionSdk.getInstance().onNewIntent(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results so the SDK can finish flows it started with
		// startActivityForResult.
		if (_curSdk == SdkFn)
		{
			SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		if (_curSdk == SdkFu)
			SYFuSionSdk.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onStart();
		Log.i("GameActivity", "onStart()");
	}

	@Override
	protected void onResume()
	{

		super.onResume();
		Log.i("GameActivity", "onResume()");
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onResume();
		if (_curSdk == SdkFu)
			SYFuSionSdk.getInstance().onResume(this);
		if (mUnityPlayer != null) mUnityPlayer.resume();
		// A new screen-bright wake lock is acquired on every resume, and onPause releases the most
		// recent one. A failure is only logged, leaving mWakeLock unchanged.
		try
		{
			// 电源服务
			pManager = ((PowerManager) getSystemService(POWER_SERVICE));
			this.mWakeLock = this.pManager.newWakeLock(
					(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE), "GameActivity");
			this.mWakeLock.acquire();
		}
		catch (Exception e)
		{
			log(e.getMessage());
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onStop();
		if (_curSdk == SdkFu)
		{
			SYFuSionSdk.getInstance().onStop(this);
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		Log.i("GameActivity", "onRestart()");
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onRestart();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.i("GameActivity", "onPause()");
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onPause();
		if (_curSdk == SdkFu)
		{
			SYFuSionSdk.getInstance().onPause(this);
		}
		if (mUnityPlayer != null) mUnityPlayer.pause();
		try
		{
			// If the lock was never acquired, release throws; the catch only logs that.
			if (this.mWakeLock != null) this.mWakeLock.release();
		}
		catch (Exception e)
		{
			log(e.getMessage());
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.i("", "game activity, onDestroy()");
		// The Unity player is shut down before the SDK releases its own resources.
		if (mUnityPlayer != null) mUnityPlayer.quit();
		if (_curSdk == SdkFn)
			SsjjFNSDK.getInstance().onDestroy();
		if (_curSdk == SdkFu)
		{
			SYFuSionSdk.getInstance().onRelease(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (mUnityPlayer != null)
			mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (mUnityPlayer != null) mUnityPlayer.windowFocusChanged(hasFocus);
		if (_curSdk == SdkFu)
		{
			SYFuSionSdk.getInstance().onWindowFocusChange(hasFocus);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key events go to the Unity player; without a player the method returns false, leaving
		// the default handling to the system.
		return mUnityPlayer != null ? mUnityPlayer.onKeyDown(keyCode, event)
				: false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer != null ? mUnityPlayer.onKeyUp(keyCode, event)
				: false;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	// 角色相关信息
	public void logLoginFinish(final String uid)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logLoginFinish(uid);
				}
				else if (_curSdk == SdkMi)
				{
				}
			}
		});
	}

	public void logSelectServer(final String roleLevel, final String userName, final String serverId)
	{
		// Stored before posting, so _tmpSID is updated even if no SDK branch runs.
		_tmpSID = serverId;
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logSelectServer(roleLevel, userName, serverId);

				}
				else if (_curSdk == SdkMi)
				{
				}
			}

		});

	}

	/**
	 * For SdkFu the arguments are ignored and the data submitted comes from tmpStr through
	 * sumbitself.
	 */
	public void logCreateRole(final String roleId, final String roleName, final String serverId, final String serverName)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);

				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					submitRoleLoginData();
				}
			}

		});
	}

	/**
	 * As in logCreateRole, SdkFu submits role login data read from tmpStr rather than these
	 * arguments.
	 */
	public void logEnterGame(final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (logMeth)
					Log.w(TAG, "logEnterGame ");
				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
				}
				else if (_curSdk == SdkMi)
				{
				}
				else if (_curSdk == SdkFu)
				{
					submitRoleLoginData();
				}
			}

		});

	}

	/**
	 * Only SdkFn receives level changes.
	 */
	public void logRoleLevel(final String roleLevel, final String serverId)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{

				if (_curSdk == SdkFn)
				{
					SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);

				}
			}

		});
	}

	/**
	 * Sends a broadcast with a custom action, carrying info in the "notifyinfo" extra, for any
	 * receiver registered for that action.
	 */
	public void setNotifiInfo(String info)
	{

		Intent intent = new Intent();
		intent.putExtra("notifyinfo", info);
		intent.setAction("com.ltsj.sy4399.messageservice");
		sendBroadcast(intent);
	}

	public void logUnityMes(String mes)
	{
		UnityPlayer.UnitySendMessage("GameController/mobile", "logMes", mes);
	}

	public void sendUnity2(String methodName, String message)
	{
		// Targets the Unity object "GameController", while logUnityMes and callUnityRecord target
		// "GameController/mobile".
		UnityPlayer.UnitySendMessage("GameController", methodName, message);
	}

	public void sendUnity(String gameObject, String methodName, String message)
	{
		UnityPlayer.UnitySendMessage(gameObject, methodName, message);
	}

	public void callUnityRecord(String state, String mes)
	{
		Log.w(TAG, "record result " + state + " " + mes);
		// state codes: 1 recording started, 2 recording stopped (mes is the file path), 3 start
		// or stop failed, 4 recognition result.
		UnityPlayer.UnitySendMessage("GameController/mobile", "recordResult", state + Separator + mes);
	}

	public void showToats(String mes)
	{
		Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_LONG).show();
	}

	private void initrecord()
	{
		Log.d(TAG, "record init");
		mContext = this;
	}

	/**
	 * Copies the "str" extra into the str field, which getRecordStr returns. It only receives
	 * broadcasts after registerBoradcastReceiver registers it for the "send" action.
	 */
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			str = intent.getStringExtra("str");
		}
	};

	public void registerBoradcastReceiver()
	{
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);

		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	String str;

	public String getRecordStr()
	{
		return str;
	}

	public void starRecord()
	{
		// Posted to the UI thread so recorder start and stop run on one thread in the order they
		// were requested.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				startSelfRecord();
			}
		});
	}

	public void finishRecord()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				stopSelfRecord();
			}
		});
	}

	private void finishRecordT()
	{
	}

	private MediaPlayer _selfPlayMedia = null;

	private void starRecordT2()
	{
	}

	private String recordFileName = null;

	/**
	 * Records AMR-NB at 8 kHz mono into a fixed file in external storage, overwriting it each
	 * time. It reports state 1 on success, or state 3 with the exception message if prepare or
	 * start fails.
	 */
	private void startSelfRecord()
	{
		log("startselfRecord");
		recordFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
		recordFileName += "/androidrecord.amr";

		if (mRecorder != null)
			mRecorder.release(); // a recording started again without a stop ends here
		mRecorder = new MediaRecorder();
		// MediaRecorder requires this order: audio source, then output format, then encoder and
		// output file, then prepare and start.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置麦克风
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
		mRecorder.setAudioChannels(1);
		mRecorder.setAudioSamplingRate(8000);
		mRecorder.setAudioEncodingBitRate(16);
		mRecorder.setOutputFile(recordFileName);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		try
		{
			mRecorder.prepare();
			mRecorder.start();
		}
		catch (Exception e)
		{
			Log.e(TAG, "prepare() or start() failed");
			mRecorder.release();
			mRecorder = null;
			callUnityRecord("3", "开启语音失败：" + e.getMessage());
			return;
		}
		callUnityRecord("1", "请说话");

	}

	private void stopSelfRecord()
	{
		try
		{
			log("stopRecord");
			// Throws when nothing was recorded, or without a prior start (mRecorder is null).
			mRecorder.stop();
			mRecorder.release();
			mRecorder = null;
			// State 2 carries the recorded file's path for Unity to play back or upload.
			callUnityRecord("2", recordFileName);
		}
		catch (Exception e)
		{
			Log.e(TAG, "stop record error:" + e.getMessage());
			if (mRecorder != null)
				mRecorder.release();
			mRecorder = null;
			callUnityRecord("3", "录音失败：" + e.getMessage());
		}

	}

	private boolean _isRecogniting = false;
	private byte[] _recognitionBytes;
	private String _recognitionID;

	/**
	 * Plays fName at volume volum, parsed as a float for both channels. When recognition is "1",
	 * it also uploads the whole file and reports state 4 as rID<SEP>1<SEP>first reply line, or
	 * rID<SEP>0<SEP>exception text on failure. For example, rID 7 with reply {"err_no":0} sends
	 * 7<SEP>1<SEP>{"err_no":0}.
	 */
	private void playSelfRecord(final String recognition, final int rID, final String fName, final String volum, final String tk)
	{
		try
		{
			if (_selfPlayMedia == null)
			{
				_selfPlayMedia = new MediaPlayer();
			}
			else
			{
				// reset() returns an existing player to its idle state so setDataSource can be
				// called again.
				_selfPlayMedia.reset();
			}
			if (_selfPlayMedia.isPlaying())
			{
				_selfPlayMedia.stop();
				_selfPlayMedia.release();
				_selfPlayMedia.reset();
				_selfPlayMedia = new MediaPlayer();
			}
			File file = new File(fName);
			if (file.exists())
			{
				// A non-numeric volum throws here before anything plays; the outer catch only logs
				// it.
				float vt = Float.parseFloat(volum);
				_selfPlayMedia.setDataSource(fName);
				_selfPlayMedia.setVolume(vt, vt);
				_selfPlayMedia.setAudioStreamType(AudioManager.STREAM_MUSIC);
				_selfPlayMedia.prepare();
				_selfPlayMedia.setVolume(vt, vt);
				_selfPlayMedia.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						// The completed player is released and the field set to null, so the next
						// call creates a new one.
						_selfPlayMedia.release();
						_selfPlayMedia = null;
					}
				});
				_selfPlayMedia.start();
				_selfPlayMedia.setVolume(vt, vt);
				_isRecogniting = false;
				if (recognition.equals("1"))
				{
					try
					{
						_isRecogniting = true;
						FileInputStream fis = new FileInputStream(file);
						// For a local file, available() gives the remaining bytes, which here is
						// the whole file, so one buffer of that size holds it.
						int fSize = fis.available();
						_recognitionBytes = new byte[fSize];
						byte[] rBytes = this._recognitionBytes;
						_recognitionID = rID + "";
						fis.read(rBytes);
						fis.close();
						log("record " + fName + " size:" + fSize);

						String repl;
						// an empty tk falls back to the default token
						String uriStr = "https://vop.baidu.com/server_api?" + "cuid=example_user&token="
								+ (tk.isEmpty() ? "YOUR_BAIDU_TOKEN" : tk);
						URL url = new URL(uriStr);

						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setDoOutput(true);
						connection.setDoInput(true);
						connection.setRequestMethod("POST");
						// rate=8000 matches the 8 kHz sampling rate set in startSelfRecord.
						connection.setRequestProperty("Content-Type", "audio/amr; rate=8000");
						BufferedOutputStream connetOut = new BufferedOutputStream(connection.getOutputStream());
						connetOut.write(rBytes);
						connetOut.flush();
						connetOut.close();

						BufferedReader connectIn = new BufferedReader(new InputStreamReader(connection.getInputStream()));
						repl = connectIn.readLine();
						connection.disconnect();

						// Only the first line of the response is forwarded to Unity.
						callUnityRecord("4", rID + Separator + "1" + Separator + repl);
					}
					catch (Exception e)
					{
						callUnityRecord("4", rID + Separator + "0" + Separator + e.toString());
					}
				}
			}
			else
			{
				log("can not find record file path:" + fName);
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "播放失败 " + e.getMessage());
		}
	}

	private boolean isRecording = false;

	/**
	 * Records 16-bit mono 44.1 kHz PCM into test.pcm for as long as isRecording stays true, then
	 * streams that file back through an AudioTrack with the same settings. Both loops block the
	 * calling thread.
	 */
	private void selfRecord()
	{
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/test.pcm");
		// Deleting and recreating the file starts each recording from an empty file.
		if (file.exists()) file.delete();

		try
		{
			file.createNewFile();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Failed to create " + file.toString());
		}
		try
		{
			FileOutputStream fos = new FileOutputStream(file);
			int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
					channelConfig, audioFormat);
			AudioRecord audioRecord = new AudioRecord(audioSource,
					sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
			byte[] buffer = new byte[bufferSizeInBytes];
			audioRecord.startRecording();
			isRecording = true;
			while (isRecording)
			{
				audioRecord.read(buffer, 0, bufferSizeInBytes);
				fos.write(buffer);
			}
			audioRecord.stop();
			audioRecord.stop();
			audioRecord.release();
			fos.close();
		}
		catch (Throwable e)
		{
			Log.e("AudioRecord", "Recording Failed");
		}
		File file1 = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/test.pcm");

		FileInputStream in = null;
		try
		{
			in = new FileInputStream(file1);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
				channelConfig, audioFormat);
		byte[] buffer = new byte[bufferSizeInBytes];
		AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
				sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes,
				AudioTrack.MODE_STREAM
		);
		audioTrack.play();
		int byteCount;
		try
		{
			while ((byteCount = in.read(buffer)) != -1)
			{
				System.out.write(buffer, 0, byteCount);
				System.out.flush();
				audioTrack.write(buffer, 0, bufferSizeInBytes);
			}
		}
		catch (Exception e)
		{
			Log.e("AudioTrack", "Playback Failed");
		}

	}

	private void starRecordT()
	{
		Log.i(TAG, "record");
	}

	private void playPCM()
	{
	}

	/**
	 * Created once by showProgressDialog and set to null on dismissal, so the next show creates a
	 * new, non-cancelable dialog.
	 */
	private ProgressDialog progressDialog = null;

	private void showProgressDialog()
	{
		// A second call while a dialog exists shows nothing new.
		if (progressDialog == null)
		{
			progressDialog = ProgressDialog.show(this, null, "请稍候...");
			progressDialog.setCancelable(false);
		}
	}

	/**
	 * 关闭ProgressDialog
	 */
	private void closeProgerssDialog()
	{
		try
		{
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
				// Cleared only after a successful dismiss of a showing dialog.
				progressDialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
