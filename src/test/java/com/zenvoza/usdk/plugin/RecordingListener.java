package com.zenvoza.usdk.plugin;

import com.zenvoza.usdk.api.ISDKListener;
import com.zenvoza.usdk.api.UserInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The game's listener in the tests: keeps each result, in order, as the plug-in hands it over. */
class RecordingListener implements ISDKListener {
	/**
	 * Thread-safe, so results reported on other threads are seen. Strings carry the kind of result
	 * as a prefix.
	 */
	final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

	/** The next result, waiting at most five seconds; null when none came. */
	Object next() throws InterruptedException {
		// poll gives null when the 5 s run out.
		return results.poll(5, TimeUnit.SECONDS);
	}

	@Override
	public void onLoginSuccess(UserInfo userInfo) {
		// Kept as the same object, so tests can use assertSame against getCurrentUser.
		results.add(userInfo);
	}

	@Override
	public void onLoginFailed(String message) {
		results.add("loginFailed:" + message);
	}

	@Override
	public void onPaySuccess() {
		results.add("paySuccess");
	}

	@Override
	public void onPayFailed(String message) {
		results.add("payFailed:" + message);
	}

	@Override
	public void onPayCancel() {
		results.add("payCancel");
	}
}
