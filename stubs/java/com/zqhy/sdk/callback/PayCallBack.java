package com.zqhy.sdk.callback;

/** Stand-in for the BaTu platform SDK (com.zqhy.sdk), which no registry serves: called members only. */
public interface PayCallBack {
	void onPaySuccess(String message);

	void onPayFailure(String message);

	void onPayCancel();
}
