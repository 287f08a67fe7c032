package com.zqhy.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

/**
 * Stand-in for the BaTu platform SDK (com.zqhy.sdk), which no registry serves. It shows no screen:
 * setAccount and reLogin play the platform user's part, and pay answers unpaid unless a test's own
 * call to setPayApproved(true) says otherwise.
 */
public class TsGameSDKApi {
	private static final TsGameSDKApi INSTANCE = new TsGameSDKApi();

	private ReLoginCallBack reLoginCallBack;
	private String uid;
	private String userName;
	private String token;
	private boolean payApproved;
	private PayParams lastPayParams;
	private boolean statRunning;

	public static TsGameSDKApi getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appid, String appkey, InitCallBack callBack) {
		if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey)) {
			callBack.onInitFailure("appid and appkey are required");
		} else {
			callBack.onInitSuccess();
		}
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBack = callBack;
	}

	/** What the platform's switch-account does: asks the game to log in again. */
	public void reLogin() {
		if (reLoginCallBack != null) {
			reLoginCallBack.onReLogin();
		}
	}

	/** The account the platform user signed in with; a null uid means nobody signs in. */
	public void setAccount(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		if (uid == null) {
			callBack.onLoginCancel();
		} else {
			callBack.onLoginSuccess(uid, userName, token);
		}
	}

	/** Only a test sets this. */
	public void setPayApproved(boolean approved) {
		payApproved = approved;
	}

	public void pay(Activity activity, PayParams params, PayCallBack callBack) {
		lastPayParams = params;
		if (payApproved) {
			callBack.onPaySuccess(params.out_trade_no + " paid");
		} else {
			callBack.onPayFailure("unpaid");
		}
	}

	public PayParams getLastPayParams() {
		return lastPayParams;
	}

	/** The user confirms that the game should exit. */
	public void exit(Activity activity, int orientation, ExitCallBack callBack, Object unused) {
		callBack.onExit();
	}

	public void onStatResume(Activity activity) {
		statRunning = true;
	}

	public void onStatPause(Activity activity) {
		statRunning = false;
	}

	public boolean isStatRunning() {
		return statRunning;
	}
}
