package com.zenvoza.usdk.api;

/**
 * The game's listener for the results of login and pay.
 */
public interface ISDKListener {
	/**
	 * Each callback runs on the thread that reported the result.
	 */
	void onLoginSuccess(UserInfo userInfo);

	void onLoginFailed(String message);

	void onPaySuccess();

	void onPayFailed(String message);

	void onPayCancel();
}
