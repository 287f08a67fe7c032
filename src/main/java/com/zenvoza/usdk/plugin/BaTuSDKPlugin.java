/*
 * Adapts a third-party game SDK (TsGameSDKApi) to the AbsSDKPlugin bridge by forwarding lifecycle,
 * login, pay and exit calls and reporting results through the base class notify methods. Init
 * reads appid and appkey from the JSON returned by getSDKParams, and its success sets isInited,
 * which gates login and every SDK call in the lifecycle hooks. A successful SDK login stores the
 * user name and token, then verifies the token on a background thread before publishing a
 * UserInfo. Role and server values from onSubmitGameInfo are held in fields with defaults and
 * copied into each payment request.
 */
package com.zenvoza.usdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.Hashtable;

import org.json.JSONObject;

public class BaTuSDKPlugin extends AbsSDKPlugin {
	/**
	 * Set only in the init success callback; login and the resume, stop, pause and destroy hooks
	 * check it before using the SDK.
	 */
	private boolean isInited;
	
	/**
	 * When true, init success does not start login itself, leaving that to login().
	 */
	private boolean isOnCreated;
	
	private String appid;
	private String appkey;
	/**
	 * Defaults used until onSubmitGameInfo supplies values; pay parses serverId with
	 * Integer.valueOf, so it must stay a numeric string.
	 */
	private String serverId="1";
	private String roleLevel="1";
	private String roleId="1";
	private String roleName="角色1";
	private String serverName="1";
	
	/**
	 * Filled on SDK login success and sent with each pay request; null until a login succeeds.
	 */
	private String mUserName;
	private String mToken;
	
	public BaTuSDKPlugin(Context context) {
		super(context);
	 
	}

	@Override
	public void onApplicationCreate(Application application) { 
		
	}
	
	
	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		isOnCreated=true;
		// Starting init here means a later login() usually finds isInited already true.
		initSDK(activity);
	}

	@Override
	public void login(final Activity activity) {
		// Checks isInited after 1500 ms; if init has not finished, initSDK runs again, and its
		// success path logs in only when onCreate never ran.
		runOnUiThreadDelayed(new Runnable() {

			@Override
			public void run() {
				if (isInited) {
					doSDKLogin(activity); 
				} else { 
					initSDK(activity);
				}
			}

		}, 1500);
	}
 

	@Override
	public void onSubmitGameInfo(GameInfo info) {
		// An exception from getServerId keeps the previous serverId.
		try {
			serverId = info.getServerId();
		} catch (Exception e) {
			
		}
		// Null or empty incoming values keep the stored value.
		roleLevel = TextUtils.isEmpty(info.getRoleLevel())?roleLevel:info.getRoleLevel();
		roleId = TextUtils.isEmpty(info.getRoleId())?roleId:info.getRoleId();
		// Falls back to roleId only when both the new and the stored name are empty, e.g. new ""
		// and stored "" with roleId "42" gives "42"; serverName falls back to serverId the same
		// way.
		roleName = TextUtils.isEmpty(info.getRoldName())? TextUtils.isEmpty(roleName)?roleId:roleName :info.getRoldName();
		serverName = TextUtils.isEmpty(info.getServerName())?TextUtils.isEmpty(serverName)?""+serverId:serverName:info.getServerName();
	}

	@Override
	public void pay(final Activity activity, PayParams params) {
		String serverPayData = params.getServerPayData();
		// With empty serverPayData nothing is sent and no pay callback fires.
		if (!TextUtils.isEmpty(serverPayData)) {
			try {
				// serverPayData must be JSON with string keys amount, product_name, out_trade_no
				// and extendsinfo; amount "6.00" becomes 6.0f, while a missing key or a
				// non-numeric amount or serverId lands in the catch below.
				JSONObject json = new JSONObject(serverPayData);
				String amount=json.getString("amount"); 
				String product_name=json.getString("product_name");
				String out_trade_no=json.getString("out_trade_no");
				String extendsinfo=json.getString("extendsinfo");
				
				com.zqhy.sdk.model.PayParams  zqPayParams= new com.zqhy.sdk.model.PayParams();
				zqPayParams.extendsinfo=extendsinfo; 
				zqPayParams.username=mUserName;
				zqPayParams.token=mToken;
				zqPayParams.serverid=Integer.valueOf(serverId);
				zqPayParams.amount=Float.valueOf(amount);
				zqPayParams.role_id=roleId;
				zqPayParams.role_name=roleName;
				zqPayParams.product_name=product_name;
				zqPayParams.servername=serverName;
				zqPayParams.out_trade_no=out_trade_no;
				
				//付款
				TsGameSDKApi.getInstance().pay(activity, zqPayParams, new PayCallBack() {
					@Override
					public void onPaySuccess(String message) {
						Log.i("cgxsdk", "onPaySuccess message:" + message);
						notifyPaySuccess();
					}

					@Override
					public void onPayFailure(String message) {
						Log.i("cgxsdk", "onPayFailure message:" + message);
						notifyPayFailed(message);
					}

					@Override
					public void onPayCancel() {
						Log.i("cgxsdk", "onPayCancel");
						notifyPayCancel();
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
				notifyPayFailed("支付失败.");
			}

		}
	}

	@Override
	public void exit(Activity activity, GameInfo info,IExitGameListener exitListener) {
		// Only onExit acts: it notifies the listener if one is given, finishes all activities and
		// kills the process; continue and cancel leave the game running.
		TsGameSDKApi.getInstance().exit(activity, getOrientation(), new ExitCallBack() {
			
			@Override
			public void onExit() {
				if (exitListener!=null) {
					exitListener.onSdkExit();
				}
				finishAllActivitys();
				killProcess();
			}
			
			@Override
			public void onContinueGame() {
				
			}
			
			@Override
			public void onCancel() {
				
			}
		}, null);
		
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		if (isInited) {
			// The floating window is shown on resume, hidden on stop and destroyed on destroy,
			// each only after init.
			FloatWindowManager.getInstance(activity.getApplicationContext()).showFloat();
			TsGameSDKApi.getInstance().onStatResume(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		if (isInited) {
			FloatWindowManager.getInstance(activity.getApplicationContext()).hideFloat();
		}
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		if (isInited) {
			TsGameSDKApi.getInstance().onStatPause(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		if (isInited) {
			FloatWindowManager.getInstance(activity.getApplicationContext()).destroyFloat();
		}
	}
	
	
	
	/**
	 * Failures to parse params or start init are reported as login failures, since init is the
	 * first step of login.
	 */
	public void initSDK(final Activity activity) {
		try {
			String sdkParams = getSDKParams();
			JSONObject jsonParams = new JSONObject(sdkParams);
			appid = jsonParams.getString("appid");
			appkey = jsonParams.getString("appkey"); 
			//SDK初始化
			TsGameSDKApi.getInstance().init(activity, appid, appkey, new InitCallBack() {
						@Override
						public void onInitSuccess() {
							isInited = true;
							Log.i("cgxsdk", "init Success");
							//注册注销账号回调
							TsGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
							if (!isOnCreated) {
								doSDKLogin(activity);
							}
						}
						@Override
						public void onInitFailure(String message) {
							Log.i("cgxsdk", "init failure"); 
							Log.i("cgxsdk", "message:" + message);
							notifyLoginFailed(message);
						}
						@Override
						public void onInitWarning(String message) {
							Log.i("cgxsdk", "onInitWarning" + message);
						}
			});
		} catch (Exception e) {
			e.printStackTrace();
			notifyLoginFailed("初始化失败.");
		}
	}

	/**
	 * Success here does not notify the bridge directly; the result first passes through
	 * tokenCheck.
	 */
	public void doSDKLogin(final Activity activity) {
		//调用SDK登录
		TsGameSDKApi.getInstance().login(activity, new LoginCallBack() {
			@Override
			public void onLoginSuccess(String uid, String userName, String token) {
				Log.i("cgxsdk", "onLoginSuccess:" + uid + "," + userName);
				mUserName=userName;
				mToken=token;
				//在您的服务器上验证Token
				tokenCheck(activity,userName,token);
			}

			@Override
			public void onLoginFailure(String message) {
				Log.i("cgxsdk", "onLoginFailure message:" + message);
				notifyLoginFailed(message);
			}

			@Override
			public void onLoginCancel() {
				notifyLoginFailed("onLoginCancel");
			}
		});
	}

	/**
	 * Registered after init; on an SDK re-login the whole app is restarted from mContext.
	 */
	ReLoginCallBack reLoginCallBack=new ReLoginCallBack() {

		@Override
		public void onReLogin() {
			Log.i("cgxsdk", "RELOGIN");
			restartApp(mContext);
		}
	};

	/**
	 * The verification runs on a new thread, so notifyLoginSuccess or notifyLoginFailed is called
	 * from that thread, not the UI thread.
	 */
	private void tokenCheck(final Activity activity, final String userName, final String token) {
		Thread loginThread = new Thread(new Runnable() { 
				@Override
				public void run() {
					try {
						// openId is derived from the SDK user name and is the fallback user id.
						String openId = createUSDKUserId(userName);
						Hashtable<String,Object> extra = new Hashtable<>();
						extra.put("username", userName);
						extra.put("token", token);
						TokenVerifyResponse response = tokenVerify(activity,openId, extra);
						// A null response or any exception reports "登录失败." as the failure message.
						if (response != null) {
							if (response.isSuccess()) {
								UserInfo userInfo = null;
								// The server's uSdkUniqueKey is preferred as the user id; openId
								// is used only when that key is empty.
								if (TextUtils.isEmpty(response.uSdkUniqueKey)) {
									userInfo = new UserInfo(openId, response.uSdkToken);
								} else {
									userInfo = new UserInfo(response.uSdkUniqueKey, response.uSdkToken);
								}
								setCurrentUser(userInfo);
								notifyLoginSuccess(userInfo);
							} else {
								notifyLoginFailed(response.getRespMsg());
							}
						} else {
							notifyLoginFailed("登录失败.");
						}
					} catch (Exception e) {
						e.printStackTrace();
						notifyLoginFailed("登录失败.");
					}
				}
		});
		loginThread.start();
	}

}
