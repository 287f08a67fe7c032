package com.zqhy.sdk.ui;

import android.content.Context;

/**
 * Stand-in for the BaTu platform SDK's float window (com.zqhy.sdk), which no registry serves: it
 * draws nothing and only keeps whether the float is shown.
 */
public class FloatWindowManager {
	private static FloatWindowManager instance;

	private boolean shown;

	public static synchronized FloatWindowManager getInstance(Context context) {
		if (instance == null) {
			instance = new FloatWindowManager();
		}
		return instance;
	}

	public void showFloat() {
		shown = true;
	}

	public void hideFloat() {
		shown = false;
	}

	public void destroyFloat() {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}
}
