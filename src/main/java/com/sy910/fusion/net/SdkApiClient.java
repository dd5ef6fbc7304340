/*
 * Sends the SDK's statistics, order and login-verification calls to one fusion server over Apache
 * HttpClient, and returns each response body as a string. It returns null when the network is
 * down, when no client can be built, or when no attempt gets HTTP 200. Public methods fill a
 * HashMap of parameters and turn it into a URL with buildUrl, or log it through appendQuery. They
 * then pass a URL or the map to requestWithRetry, and readStream turns the returned stream into
 * text. Order and verification calls add a ten-digit rand value and an MD5 sign built partly from
 * it, and send rand so the server can recompute the sign. The singleton keeps the first Context it
 * receives, and every network check reads the active network from that Context.
 */
package com.sy910.fusion.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络接口请求
 */
public class SdkApiClient {

	/**
	 * Created lazily by getInstance; later calls reuse it.
	 */
	private static SdkApiClient instance;
	/**
	 * Used for version name, game id and device id lookups and for connectivity checks; it is the
	 * Context from the first getInstance call.
	 */
	private Context appContext;
	private SdkApiClient(Context appContext) {
		this.appContext = appContext;
	}

	/** The fusion server's address; the system property sy910.server points it elsewhere. */
	static String server() {
		// Paths such as loginVerify.php are appended directly to this value, so a value given
		// through the property needs a trailing slash.
		return System.getProperty("sy910.server", "http://fusionsdk.example/");
	}

	public static SdkApiClient getInstance(Context appContext) {
		// Once created, later calls return the same instance and ignore their argument, so the
		// first caller's Context is the one kept.
		if (instance == null) {
			instance = new SdkApiClient(appContext);
		}
		return instance;
	}

	/**
	 * Posts to url and returns the open response stream of the first 200 reply; the caller must
	 * read and close it, which readStream does. postData is sent as raw bytes; a non-null
	 * postParamsMap becomes a UTF-8 form body and replaces any raw body set just before it.
	 * Returns null when offline, when createHttpClient gives null, or when both attempts fail.
	 */
	private InputStream requestWithRetry(String url, String postData, HashMap postParamsMap) {
		// Version defaults are added only when the map has neither key; if it holds just one of
		// them, nothing is added. The caller's map is changed in place.
		if (postParamsMap != null && !postParamsMap.containsKey("sdk_version") && !postParamsMap.containsKey("game_version")) {
			postParamsMap.put("sdk_version", "1.1");
			postParamsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		}
		// 检查网络是否可用
		if (!isNetworkAvailable(appContext)) {
			// No request or retry is made while offline; callers see the same null as for a failed
			// request.
			return null;
		}

		// 获取httpClient
		HttpClient httpClient = createHttpClient(appContext);
		if (httpClient == null) {
			return null;
		}

		// 初始化请求httpPost
		HttpPost httpPost = new HttpPost(url);
		if (postData != null) {
			try {
				// getBytes encodes with the platform default charset.
				HttpEntity httpEntity = new ByteArrayEntity(postData.getBytes());
				httpPost.setEntity(httpEntity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each entry is cast to String below, so every key and value in the map must be a String
		// or the cast throws ClassCastException.
		if (postParamsMap != null) {
			List<NameValuePair> listParams = new ArrayList<NameValuePair>();
			Set entrySet = postParamsMap.entrySet();
			Iterator iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry item = (Map.Entry) iterator.next();
				String key = (String) item.getKey();
				String value = (String) item.getValue();
				listParams.add(new BasicNameValuePair(key, value));
			}
			try {
				HttpEntity httpEntity = new UrlEncodedFormEntity(listParams, "UTF-8");
				httpPost.setEntity(httpEntity);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// A non-200 status, a protocol error and an I/O error each use up one of the two attempts.
		int retryTimes = 0; // 请求次数
		InputStream inputStream = null;
		while (retryTimes < 2) { // 最多请求2次

			try {
				HttpResponse response = httpClient.execute(httpPost);
				int status = response.getStatusLine().getStatusCode();
				Logger.log("status == " + status);
				if (status == HttpStatus.SC_OK) {
					// The break leaves the stream open for the caller; on any other status
					// inputStream stays null and the loop tries again.
					inputStream = response.getEntity().getContent();
					break;
				}
			} catch (ClientProtocolException e) {
				Logger.log(e.getMessage());
			} catch (IOException e) {
				Logger.log(e.getMessage());
				// 连接超时、中断、IP地址获取失败等各种原因
			}

			// The two-second pause follows every failed attempt, the second included, so a request
			// that fails twice returns null after at least four seconds plus both round trips.
			retryTimes++;
			// 失败重新提交
			try {
				// 失败休眠2秒
				Thread.sleep(2000);
			} catch (InterruptedException ie) {
			}
		}
		return inputStream;
	}

	/**
	 * Builds a ten-character string of digits 1 to 9. A zero is redrawn, so the result always has
	 * exactly ten non-zero characters, which the callers' substring(4, length) relies on.
	 */
	private String randomDigits() {
		String rand = "";
		try {
			for (int i = 0; i < 10; i++) {
				// Math.random() lies in [0,1), so randNum falls in 0..9 before the zero check.
				int randNum = (int) (Math.random() * 10);
				while (randNum == 0) {
					randNum = (int) (Math.random() * 10);
				}
				rand += randNum;
			}
			Logger.log("rand=" + rand);
		} catch (Exception e) {
			e.printStackTrace();
			rand = null;
		}
		return rand;
	}

	/**
	 * 读取返回结果
	 */
	private String readStream(InputStream is) {
		// Reads the whole body as text with the platform default charset. readLine strips line
		// breaks, so a body "a\nb" comes back as "ab". Returns null for a null stream or a read
		// error, and closes the stream in both cases.
		String content = null;
		if (is != null) {
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				content = sb.toString();
			} catch (Exception e) {

			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return content;
	}

	// 生成支付订单的签名
	private String buildSign(String service_id, String app_id, int channel_id, String uid, String amount,
			String udid, String model) {

		// The sign text is the secret followed by each key=value pair with no separator. For
		// example, secret "S", game 12, channel 5, user u1, amount 600, device d and model m give
		// "Sgame_id=12channel_id=5user_id=u1amount=600device_code=ddevice_mode=m". The server has
		// to join the same fields in this order, since any change alters the hash.
		String signRes = "" + service_id + "game_id=" + app_id + "channel_id=" + channel_id + "user_id=" + uid
				+ "amount=" + amount + "device_code=" + udid + "device_mode=" + model;

		String sign = AppInfoUtil.md5(signRes);
		Logger.log("sign=" + sign);

		return sign;
	}

	/**
	 * Appends paramsMap to url as a query string without encoding values, only turning spaces into
	 * %20; the callers here use the result only as log text. A url that already holds "?" gets "&"
	 * before the first pair, and a null map returns url unchanged.
	 */
	private String appendQuery(String url, HashMap paramsMap) {
		// Like requestWithRetry, this puts version defaults into the caller's map, so a later
		// requestWithRetry on the same map finds them and adds nothing.
		if (paramsMap!=null && !paramsMap.containsKey("sdk_version") && !paramsMap.containsKey("game_version")) {
			paramsMap.put("sdk_version", "1.1");
			paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		}
		// 生成参数请求
		if (paramsMap != null) {
			StringBuffer buffer = null;
			Set<String> keys = paramsMap.keySet();
			// HashMap iteration order is unspecified, so the order of pairs in the result can
			// differ between runs.
			for (String key : keys) {
				String value = (String) paramsMap.get(key);
				if (buffer == null) {
					buffer = new StringBuffer();
					if (url.contains("?")) {
						buffer.append("&");
					} else {
						buffer.append("?");
					}
				} else {
					buffer.append("&");
				}

				buffer.append(key);
				buffer.append("=");
				buffer.append(value);
			}
			url = url + buffer.toString();
			url = url.replaceAll(" ", "%20");
		}
		return url;
	}

	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A network that is still connecting counts as available, so the first attempt may fail
		// and rely on the retry.
		if (info != null && info.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * 获取当前连接的网络类型和名称
	 */
	public static String getCurrentNetworkName(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network gives null, which createHttpClient treats as offline.
		if (info == null) {
			return null;
		}

		// 获得网络名称
		String name = info.getExtraInfo();

		// 无额外信息时使用网络类型名
		if (name == null || name.length() <= 0) {
			// For example, a connection with no extra info is named by its type name, such as
			// "WIFI".
			name = info.getTypeName();
		}
		return name;
	}

	/**
	 * Builds server() plus a query string with each value trimmed and encoded by Uri.encode, so "
	 * a b " becomes "a%20b". The final replaceAll affects only spaces in keys, because encoded
	 * values contain none. Every value must be a non-null String, since trim() is called on it.
	 */
	private String buildUrl(HashMap paramsMap) {
		// constraint default query parameter
		if (paramsMap != null && !paramsMap.containsKey("sdk_version") && !paramsMap.containsKey("game_version")) {
			paramsMap.put("sdk_version", "1.1");
			paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		}

		// generate the whole url
		String url = server();
		if (paramsMap != null) {
			StringBuffer buffer = null;
			Set<String> keys = paramsMap.keySet();
			for (String key : keys) {
				String value = (String) paramsMap.get(key);
				if (buffer == null) {
					buffer = new StringBuffer();
					buffer.append("?");
				} else {
					buffer.append("&");
				}

				buffer.append(key);
				buffer.append("=");
				buffer.append(Uri.encode(value.trim()));
			}
			url = url + buffer.toString();
			url = url.replaceAll(" ", "%20");
		}
		return url;
	}

	/**
	 * Returns null when no network is active. Otherwise it returns a client with 30-second connect
	 * and read timeouts: through a fixed HTTP proxy for the listed proxy network names, and direct
	 * for all others.
	 */
	private static HttpClient createHttpClient(Context context) {
		HttpClient httpClient = null;

		String netName = getCurrentNetworkName(context);
		Logger.log("当前网络环境=" + netName);
		if (netName == null) {
			return null;
		} else if (isWapNetwork(context)) {
			// 代理模式
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
			HttpConnectionParams.setSoTimeout(params, 30 * 1000);
			HttpConnectionParams.setSocketBufferSize(params, 100 * 1024);
			HttpClientParams.setRedirecting(params, true);

			// 常规代理
			HttpHost proxy = new HttpHost("10.0.0.172", 80);

			// Every request from this client goes through this proxy as its default route; the
			// same setup repeats for the second proxy branch.
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

			httpClient = new DefaultHttpClient(params);
		} else if ("CTWAP".equalsIgnoreCase(netName)) {
			// 电信代理
			HttpParams params = new BasicHttpParams();
			// This branch compares netName, which is the extra info or the type name, ignoring
			// case.
			HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
			HttpConnectionParams.setSoTimeout(params, 30 * 1000);
			HttpConnectionParams.setSocketBufferSize(params, 100 * 1024);
			HttpClientParams.setRedirecting(params, true);

			// 常规代理
			HttpHost proxy = new HttpHost("10.0.0.200", 80);

			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			httpClient = new DefaultHttpClient(params);
		} else {
			// Direct connection: only the two timeouts are set, and buffer size and redirect
			// handling keep the DefaultHttpClient defaults.
			httpClient = new DefaultHttpClient();
			HttpParams httpParams = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
			HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000);
		}

		return httpClient;
	}

	/**
	 * True only when the active network's extra info matches one of the three listed names,
	 * ignoring case; it queries ConnectivityManager again rather than reusing the caller's lookup.
	 */
	private static boolean isWapNetwork(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		String nt = info.getExtraInfo();
		if (nt != null) {
			if ("cmwap".equalsIgnoreCase(nt) || "3gwap".equalsIgnoreCase(nt) || "uniwap".equalsIgnoreCase(nt))
				return true;
		}
		return false;
	}

	/**
	 * Sends an activation report with every parameter in the URL of a body-less POST, and returns
	 * the response text or null.
	 */
	public String reportActiveStats(int channelId) {
		String content = null;
		HashMap paramsMap = new HashMap();
		paramsMap.put("f", "stats");
		paramsMap.put("c", "activeStats");
		paramsMap.put("game_id", "" + AppInfoUtil.getGameId(appContext));
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("system", "android");
		paramsMap.put("device_code", "" + AppInfoUtil.getDeviceId2(appContext));
		paramsMap.put("device_mode", "" + AppInfoUtil.getDeviceModel());
		// These keys are set explicitly, so buildUrl adds no defaults.
		paramsMap.put("sdk_version", "1.1");
		paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		String url = buildUrl(paramsMap);
		Logger.log("Statistics active url=" + url);
		// No body is posted; all parameters travel in the query string built above.
		InputStream inputStream = requestWithRetry(url, null, null);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("Statistics active result" + source);
			content = source;
		}
		return content;
	}

	public String reportPlayerInfo(SYFusionSdkGameData gameData, int channelId, String userId) {
		// Unlike the other two reports, this one does not set sdk_version or game_version, so
		// buildUrl adds them. The nickname parameter carries gameData's role id.
		String content = null;
		HashMap paramsMap = new HashMap();
		paramsMap.put("f", "stats");
		paramsMap.put("c", "playerInfo");
		paramsMap.put("game_id", "" + AppInfoUtil.getGameId(appContext));
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("server_id", "" + gameData.getServceId());
		paramsMap.put("server_name", "" + gameData.getServceName());
		paramsMap.put("user_id", "" + userId);
		paramsMap.put("nickname", "" + gameData.getRoleId());
		paramsMap.put("system", "android");
		paramsMap.put("device_code", "" + AppInfoUtil.getDeviceId2(appContext));
		paramsMap.put("device_mode", "" + AppInfoUtil.getDeviceModel());
		String url = buildUrl(paramsMap);
		Logger.log("获取数据提交url=" + url);
		InputStream inputStream = requestWithRetry(url, null, null);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("获取数据提交返回结果" + source);
			content = source;
		}
		return content;
	}

	public String reportLoginStats(SYFusionSdkGameData gameData, String type, int channelId, String userId) {
		// type is stored without the "" wrapping the other fields get, so it must be non-null,
		// because buildUrl trims every value.
		String content = null;
		HashMap paramsMap = new HashMap();
		paramsMap.put("f", "stats");
		paramsMap.put("c", "loginStats");
		paramsMap.put("game_id", "" + AppInfoUtil.getGameId(appContext));
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("server_id", "" + gameData.getServceId());
		paramsMap.put("server_name", "" + gameData.getServceName());
		paramsMap.put("user_id", "" + userId);
		paramsMap.put("type", type);
		paramsMap.put("system", "android");
		paramsMap.put("device_code", "" + AppInfoUtil.getDeviceId2(appContext));
		paramsMap.put("device_mode", "" + AppInfoUtil.getDeviceModel());
		paramsMap.put("sdk_version", "1.1");
		paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		String url = buildUrl(paramsMap);
		Logger.log("Statistics url=" + url);
		InputStream inputStream = requestWithRetry(url, null, null);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("Statistics result" + source);
			content = source;
		}
		return content;
	}

	//sdk订单生成
	public String generateOrder(SYFusionSdkPayInfo payInfo, int channelId, String sdkVersion) {
		// Posts the order fields as a form body to server() and returns the response text, or null
		// on failure.
		String content = null;
		HashMap paramsMap = new HashMap();

		String gameId = "" + AppInfoUtil.getGameId(appContext);
		String deviceCode = "" + AppInfoUtil.getDeviceId2(appContext);

		String deviceModel = "";
		try {
			// The model is URL-encoded before it goes into both the map and the sign. The sign
			// therefore covers the encoded form, and the form entity encodes it a second time when
			// posting.
			deviceModel = URLEncoder.encode("" + AppInfoUtil.getDeviceModel(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		paramsMap.put("f", "stats");
		paramsMap.put("c", "orderGenerate");
		paramsMap.put("game_id", gameId);
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("server_id", "" + payInfo.getServerId());
		paramsMap.put("server_name", "" + payInfo.getServerName());
		paramsMap.put("user_id", "" + payInfo.getUid());
		paramsMap.put("nickname", "" + payInfo.getRoleName());
		paramsMap.put("rold_id", "" + payInfo.getRoleId());
		paramsMap.put("device_code", deviceCode);
		paramsMap.put("device_mode", deviceModel);
		paramsMap.put("system", "android");
		paramsMap.put("amount", "" + payInfo.getAmount());
		paramsMap.put("cp_order_id", "" + payInfo.getOrderId());
		paramsMap.put("callback_info", "" + payInfo.getCallBackInfo());
		try {
			// notify_url is likewise pre-encoded here and then encoded again by the form entity.
			paramsMap.put("notify_url", URLEncoder.encode("" + payInfo.getCallbackURL(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// game_coin is the amount divided by 100.0 and multiplied by the pay info's rate through
		// AmountUtils; for example, amount 600 with rate 10 gives 6 × 10 = 60.
		paramsMap.put("game_coin", "" + AmountUtils.mul(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate()));
		paramsMap.put("fsdk_version", "1.1");
		// With sdk_version present, requestWithRetry keeps the caller's value and adds no
		// defaults; fsdk_version carries this client's own fixed version.
		paramsMap.put("sdk_version", sdkVersion);
		paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));

		String randCode = randomDigits();
		// The secret is a fixed prefix plus the last six digits of rand; rand "3817264952" gives
		// the suffix "264952". rand itself is sent below so the receiver can rebuild the same
		// secret.
		String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length());
		// The sign covers only game, channel, user, amount, device code and model; other fields
		// such as cp_order_id travel without being signed.
		String signKey = buildSign(serect, gameId, channelId,
				payInfo.getUid(), payInfo.getAmount() + "",
				deviceCode, deviceModel);

		paramsMap.put("rand", randCode);
		paramsMap.put("sign", signKey);

		// This URL form goes only to the log; the request below posts the map instead.
		String payUrl = buildUrl(paramsMap);
		Logger.log("获取订单url=" + payUrl);

		// f and c travel in the form body, not in the URL.
		InputStream inputStream = requestWithRetry(server(), null, paramsMap);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("获取订单返回结果" + source);
			content = source;
		}
		return content;
	}

	//魅族支付 订单生成
	public String generateMeizuOrder(SYFusionSdkPayInfo payInfo, int channelId, String sdkVersion, long mTimestamp) {
		// Follows the same flow and signing as generateOrder, with a different f and c and added
		// product fields; rold_id is not sent in this variant.
		String content = null;
		HashMap paramsMap = new HashMap();

		String gameId = "" + AppInfoUtil.getGameId(appContext);
		String deviceCode = "" + AppInfoUtil.getDeviceId2(appContext);

		String deviceModel = "";
		try {
			deviceModel = URLEncoder.encode("" + AppInfoUtil.getDeviceModel(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		paramsMap.put("f", "meizu");
		paramsMap.put("c", "orderGenerateSign");
		paramsMap.put("game_id", gameId);
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("server_id", "" + payInfo.getServerId());
		paramsMap.put("server_name", "" + payInfo.getServerName());
		paramsMap.put("user_id", "" + payInfo.getUid());
		paramsMap.put("nickname", "" + payInfo.getRoleName());
		paramsMap.put("device_code", deviceCode);
		paramsMap.put("device_mode", deviceModel);
		paramsMap.put("system", "android");
		paramsMap.put("amount", "" + payInfo.getAmount());
		paramsMap.put("cp_order_id", "" + payInfo.getOrderId());
		paramsMap.put("callback_info", "" + payInfo.getCallBackInfo());
		try {
			paramsMap.put("notify_url", URLEncoder.encode("" + payInfo.getCallbackURL(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		paramsMap.put("game_coin", "" + AmountUtils.mul(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate()));
		paramsMap.put("fsdk_version", "1.1");
		paramsMap.put("sdk_version", sdkVersion);
		paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));
		paramsMap.put("product_body", payInfo.getProductName());
		paramsMap.put("product_id", payInfo.getProductId());
		paramsMap.put("buy_amount", "1");
		// yuan is the amount divided by 100.0, formatted by AmountUtils with 1 as the second
		// argument. It is sent as both the per-unit price and the unit, and buy_amount is fixed at
		// 1.
		String yuan = AmountUtils.formatAmount(AmountUtils.div(payInfo.getAmount(), 100.0), 1);
		paramsMap.put("product_per_price", yuan);
		// With a positive amount, the subject is "购买" plus the amount over 100.0 formatted with
		// the rate, plus the product name; otherwise it is "购买" and the name alone.
		paramsMap.put("product_subject", payInfo.getAmount()>0?"购买"+AmountUtils.formatAmount(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate())+payInfo.getProductName():"购买"+payInfo.getProductName());
		paramsMap.put("product_unit", yuan);
		// create_time is the caller's timestamp as decimal text and is not part of the sign.
		paramsMap.put("create_time", mTimestamp+"");

		String randCode = randomDigits();
		String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length());
		String signKey = buildSign(serect, gameId, channelId,
				payInfo.getUid(), payInfo.getAmount() + "",
				deviceCode, deviceModel);

		paramsMap.put("rand", randCode);
		paramsMap.put("sign", signKey);

		String payUrl = buildUrl(paramsMap);
		Logger.log("获取订单url=" + payUrl);

		InputStream inputStream = requestWithRetry(server(), null, paramsMap);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("获取订单返回结果" + source);
			content = source;
		}
		return content;
	}

    //渠道支付 订单生成
    public String generateChannelOrder(SYFusionSdkPayInfo payInfo, int channelId, String sdkVersion, String f, String subject) {
        // The caller chooses f and the subject; both are wrapped with "", so a null becomes the
        // text "null". Signing and posting match generateOrder.
        String content = null;
        HashMap paramsMap = new HashMap();

        String gameId = "" + AppInfoUtil.getGameId(appContext);
        String deviceCode = "" + AppInfoUtil.getDeviceId2(appContext);

        String deviceModel = "";
        try {
            deviceModel = URLEncoder.encode("" + AppInfoUtil.getDeviceModel(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        paramsMap.put("f", "" + f);
        paramsMap.put("c", "orderGenerateSign");
		paramsMap.put("rold_id", "" + payInfo.getRoleId());
        paramsMap.put("game_id", gameId);
        paramsMap.put("channel_id", "" + channelId);
        paramsMap.put("server_id", "" + payInfo.getServerId());
        paramsMap.put("server_name", "" + payInfo.getServerName());
        paramsMap.put("user_id", "" + payInfo.getUid());
        paramsMap.put("nickname", "" + payInfo.getRoleName());
        paramsMap.put("subject", "" + subject);
        paramsMap.put("device_code", deviceCode);
        paramsMap.put("device_mode", deviceModel);
        paramsMap.put("system", "android");
        paramsMap.put("amount", "" + payInfo.getAmount());
        paramsMap.put("cp_order_id", "" + payInfo.getOrderId());
        paramsMap.put("callback_info", "" + payInfo.getCallBackInfo());
        try {
            paramsMap.put("notify_url", URLEncoder.encode("" + payInfo.getCallbackURL(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("game_coin", "" + AmountUtils.mul(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate()));
        paramsMap.put("fsdk_version", "1.1");
        paramsMap.put("sdk_version", sdkVersion);
        paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));

        String randCode = randomDigits();
        String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length());
        String signKey = buildSign(serect, gameId, channelId,
                payInfo.getUid(), payInfo.getAmount() + "",
                deviceCode, deviceModel);

        paramsMap.put("rand", randCode);
        paramsMap.put("sign", signKey);

        String payUrl = buildUrl(paramsMap);
        Logger.log("获取订单url=" + payUrl);

        InputStream inputStream = requestWithRetry(server(), null, paramsMap);
        if (inputStream != null) {
            String source = readStream(inputStream);
            Logger.log("获取订单返回结果" + source);
            content = source;
        }
        return content;
    }

	public String verifyLogin(HashMap paramsMap) {
		// The log call runs appendQuery first, which also puts the version defaults into the
		// caller's map, so they are sent with the request. With a null map, the post has no body.
		String content = null;

		String url = server() + "loginVerify.php";
		Logger.log("验证用户是否合法=" + appendQuery(url, paramsMap));

		InputStream inputStream = requestWithRetry(url, null, paramsMap);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("验证用户是否合法结果" + source);
			content = source;
		}
		return content;
	}

	//补补高订单生成
	public String generateBubugaoOrder(SYFusionSdkPayInfo payInfo, int channelId, String sdkVersion) {
		// Uses the same signing and posting as generateOrder. The title is "购买" plus the product
		// name, and the description is the formatted amount plus the name when the amount is
		// positive, otherwise the name alone.
		String content = null;
		HashMap paramsMap = new HashMap();

		String gameId = "" + AppInfoUtil.getGameId(appContext);
		String deviceCode = "" + AppInfoUtil.getDeviceId2(appContext);

		String deviceModel = "";
		try {
			deviceModel = URLEncoder.encode("" + AppInfoUtil.getDeviceModel(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		paramsMap.put("f", "bubugao");
		paramsMap.put("c", "orderGenerateSign");
		paramsMap.put("rold_id", "" + payInfo.getRoleId());
		paramsMap.put("game_id", gameId);
		paramsMap.put("channel_id", "" + channelId);
		paramsMap.put("server_id", "" + payInfo.getServerId());
		paramsMap.put("server_name", "" + payInfo.getServerName());
		paramsMap.put("user_id", "" + payInfo.getUid());
		paramsMap.put("nickname", "" + payInfo.getRoleName());
		String subject = payInfo.getProductName();
		// This builder calls AmountUtils.divide, where the other order builders call div.
		subject=payInfo.getAmount()>0?AmountUtils.formatAmount(AmountUtils.divide(payInfo.getAmount(), 100.0), payInfo.getRate())+payInfo.getProductName():subject;
		paramsMap.put("orderTitle", "购买"+payInfo.getProductName());
		paramsMap.put("orderDesc", "" + subject);
		paramsMap.put("device_code", deviceCode);
		paramsMap.put("device_mode", deviceModel);
		paramsMap.put("system", "android");
		paramsMap.put("amount", "" + payInfo.getAmount());
		paramsMap.put("cp_order_id", "" + payInfo.getOrderId());
		paramsMap.put("callback_info", "" + payInfo.getCallBackInfo());
		try {
			paramsMap.put("notify_url", URLEncoder.encode("" + payInfo.getCallbackURL(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		paramsMap.put("game_coin", "" + AmountUtils.mul(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate()));
		paramsMap.put("fsdk_version", "1.1");
		paramsMap.put("sdk_version", sdkVersion);
		paramsMap.put("game_version", "" + AppInfoUtil.getVersionName(appContext));

		String randCode = randomDigits();
		String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length());
		String signKey = buildSign(serect, gameId, channelId,
				payInfo.getUid(), payInfo.getAmount() + "",
				deviceCode, deviceModel);

		paramsMap.put("rand", randCode);
		paramsMap.put("sign", signKey);

		String payUrl = buildUrl(paramsMap);
		Logger.log("获取订单url=" + payUrl);

		InputStream inputStream = requestWithRetry(server(), null, paramsMap);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("获取订单返回结果" + source);
			content = source;
		}
		return content;
	}

    //验证code值 库派
    public String verifyLoginCode(HashMap paramsMap) {
        // paramsMap must be non-null because entries are put into it directly, and it is changed
        // in place. The sign is the MD5 of the fixed prefix, the last six digits of rand, the
        // literal "8" and the game id; for example, rand "3817264952" with game 12 hashes the
        // prefix followed by "264952812".
        String content = null;
        String gameId = "" + AppInfoUtil.getGameId(appContext);
        paramsMap.put("f", "kupai");
        paramsMap.put("c", "loginCode");
        paramsMap.put("game_id", gameId);
        String randCode = randomDigits();
        paramsMap.put("rand", randCode);

        String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length()) + "8" + gameId;
        String sign = AppInfoUtil.md5(serect);
        paramsMap.put("sign", sign);

        String url = server();
        // As in verifyLogin, this appendQuery call also adds version defaults to the map before
        // the request.
        Logger.log("验证用户是否合法=" + appendQuery(url, paramsMap));

        InputStream inputStream = requestWithRetry(url, null, paramsMap);
        if (inputStream != null) {
            String source = readStream(inputStream);
            Logger.log("验证用户是否合法结果" + source);
            content = source;
        }
        return content;
    }

	//获取华为手机的参数
	public String getHuaweiParams(HashMap paramsMap) {
		// Uses the same sign scheme as verifyLoginCode, with "3" in place of "8". A null map skips
		// signing, and the request is then posted with no body.
		String content = null;
		if (paramsMap != null) {
			String gameId = "" + AppInfoUtil.getGameId(appContext);
			paramsMap.put("game_id", gameId);
			String randCode = randomDigits();
			paramsMap.put("rand", randCode);

			String serect = "YOUR_APP_SECRET" + randCode.substring(4, randCode.length()) + "3" + gameId;
			String signkey = AppInfoUtil.md5(serect);
			Logger.log("signkey" + signkey);
			paramsMap.put("sign", signkey);
		}
		String url = server();
		Logger.log("获取华为参数=" + appendQuery(url, paramsMap));

		InputStream inputStream = requestWithRetry(url, null, paramsMap);
		if (inputStream != null) {
			String source = readStream(inputStream);
			Logger.log("验证用户是否合法结果" + source);
			content = source;
		}
		return content;
	}
}
