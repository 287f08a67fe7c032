/*
 * A single callback that the game passes to a plug-in's exit method.
 */
package com.zenvoza.usdk.api;

public interface IExitGameListener {
	void onSdkExit();
}
