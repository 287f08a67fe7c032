package com.zqhy.sdk.callback;

/** Stand-in for the BaTu platform SDK (com.zqhy.sdk), which no registry serves: called members only. */
public interface InitCallBack {
	void onInitSuccess();

	void onInitFailure(String message);

	void onInitWarning(String message);
}
