/*
 * Base for channel plug-ins, where a subclass supplies login, pay, game-info and exit handling and
 * inherits the shared plumbing. That plumbing tracks the activities passed to onCreate until
 * onDestroy, and relays results to the game's listener through the notify methods on the caller's
 * thread. It reads settings from the class-path JSON file again on every call, with nothing
 * cached. It also exchanges a platform openId and extra fields for a USDK identity over HTTP with
 * tokenVerify. Its process helpers finish every tracked activity, kill the process, or relaunch
 * the app.
 */
package com.zenvoza.usdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.ISDKListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of every channel plug-in: the USDK hands each call of the game to the plug-in, and the
 * plug-in hands its results back through the game's ISDKListener. Settings come from
 * usdk_config.json on the class path.
 */
public abstract class AbsSDKPlugin {
	/**
	 * The leading slash makes getResourceAsStream resolve from the class-path root rather than
	 * from this class's package.
	 */
	private static final String CONFIG = "/usdk_config.json";

	protected Context mContext;

	/**
	 * The list is filled by onCreate and emptied by onDestroy or finishAllActivitys. An activity
	 * passed to onCreate twice is listed twice, and each onDestroy removes only one entry.
	 */
	private final List<Activity> activities = new ArrayList<>();
	/**
	 * Volatile so that a result delivered on another thread sees the latest listener. Setting it
	 * to null makes later results go nowhere.
	 */
	private volatile ISDKListener sdkListener;
	private volatile UserInfo currentUser;

	public AbsSDKPlugin(Context context) {
		mContext = context;
	}

	public void setSDKListener(ISDKListener listener) {
		sdkListener = listener;
	}

	public abstract void onApplicationCreate(Application application);

	public abstract void login(Activity activity);

	public abstract void onSubmitGameInfo(GameInfo info);

	public abstract void pay(Activity activity, PayParams params);

	public abstract void exit(Activity activity, GameInfo info, IExitGameListener exitListener);

	/**
	 * A subclass that overrides this must still call it, or finishAllActivitys will not finish
	 * that activity.
	 */
	public void onCreate(Activity activity) {
		activities.add(activity);
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
		activities.remove(activity);
	}

	public void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
		// Each call makes a new Handler on the main looper, so the runnable runs on the main
		// thread no sooner than delayMillis later.
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}

	/** The channel's params, {"appid": …, "appkey": …}, as a JSON string. */
	public String getSDKParams() throws IOException, JSONException {
		// Only the sdk_params object is returned, re-serialised. A config without that key throws
		// JSONException.
		return readConfig().getJSONObject("sdk_params").toString();
	}

	public String createUSDKUserId(String userName) throws IOException, JSONException {
		// With appid "123" and userName "bob", the result is "123_bob".
		return new JSONObject(getSDKParams()).getString("appid") + "_" + userName;
	}

	/**
	 * Posts openId and every extra entry as a form to the USDK server. Returns null when the server
	 * answers with a status other than 200.
	 */
	public TokenVerifyResponse tokenVerify(Activity activity, String openId, Hashtable<String, Object> extra)
			throws IOException, JSONException {
		// openId goes first and each extra entry follows it, in the Hashtable's unspecified order.
		// For example, openId "a b" with token "t&1" encodes to openId=a+b&token=t%261.
		StringBuilder form = new StringBuilder("openId=").append(URLEncoder.encode(openId, "UTF-8"));
		for (Map.Entry<String, Object> entry : extra.entrySet()) {
			form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		// server_url is read from the config on each call, so a changed file takes effect on the
		// next check.
		HttpURLConnection connection = (HttpURLConnection) new URL(readConfig().getString("server_url")).openConnection();
		try {
			connection.setRequestMethod("POST");
			// setDoOutput is required before getOutputStream, or writing the form body throws.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Closing the stream ends the body before getResponseCode sends the request and waits
			// for the answer.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200 returns null without reading the body, so callers must
			// check for null before calling isSuccess.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				// The whole body must be a single JSON object, or JSONException is thrown.
				return new TokenVerifyResponse(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			}
		} finally {
			// The connection is released on every path, including the early null return and any
			// exception.
			connection.disconnect();
		}
	}

	public void notifyLoginSuccess(UserInfo userInfo) {
		notifyListener(listener -> listener.onLoginSuccess(userInfo));
	}

	public void notifyLoginFailed(String message) {
		notifyListener(listener -> listener.onLoginFailed(message));
	}

	public void notifyPaySuccess() {
		notifyListener(ISDKListener::onPaySuccess);
	}

	public void notifyPayFailed(String message) {
		notifyListener(listener -> listener.onPayFailed(message));
	}

	public void notifyPayCancel() {
		notifyListener(ISDKListener::onPayCancel);
	}

	/** Hands a result to the game's listener, on the calling thread; none set, nobody is told. */
	private void notifyListener(Consumer<ISDKListener> call) {
		// The field is copied once, so a setSDKListener(null) on another thread between the check
		// and the call cannot cause a null dereference.
		ISDKListener listener = sdkListener;
		if (listener != null) {
			call.accept(listener);
		}
	}

	public void setCurrentUser(UserInfo userInfo) {
		currentUser = userInfo;
	}

	public UserInfo getCurrentUser() {
		return currentUser;
	}

	public int getOrientation() {
		// Returns the Configuration orientation constant, for example ORIENTATION_LANDSCAPE, as
		// the context's resources report it now.
		return mContext.getResources().getConfiguration().orientation;
	}

	public void finishAllActivitys() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Clearing the list means a second call finishes nothing again and drops the references
		// held to the activities.
		activities.clear();
	}

	public void killProcess() {
		Process.killProcess(Process.myPid());
	}

	/** Starts the app again from its launch activity in a new task, then ends this one. */
	public void restartApp(Context context) {
		// The launch intent is null when the package has no launcher activity, and then the app is
		// only finished and killed, not restarted.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent != null) {
			// NEW_TASK allows starting the activity from a non-activity context, and CLEAR_TASK
			// removes the old task's activities from the new launch.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
		// The restart is requested before the process is killed, because nothing after killProcess
		// runs.
		finishAllActivitys();
		killProcess();
	}

	private static JSONObject readConfig() throws IOException, JSONException {
		try (InputStream in = AbsSDKPlugin.class.getResourceAsStream(CONFIG)) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The USDK server's answer to a token check. */
	public static class TokenVerifyResponse {
		private final int respCode;
		private final String respMsg;
		public String uSdkUniqueKey;
		public String uSdkToken;

		public TokenVerifyResponse(JSONObject json) {
			// A missing respCode defaults to -1, so an answer without a code never counts as
			// success.
			respCode = json.optInt("respCode", -1);
			// optString turns each missing key into an empty string, not null.
			respMsg = json.optString("respMsg");
			uSdkUniqueKey = json.optString("uSdkUniqueKey");
			uSdkToken = json.optString("uSdkToken");
		}

		public boolean isSuccess() {
			// Only 0 succeeds. For example, respCode 1 with respMsg "token is empty" returns
			// false.
			return respCode == 0;
		}

		public String getRespMsg() {
			return respMsg;
		}
	}
}
