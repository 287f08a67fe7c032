package com.zenvoza.usdk.api;

/**
 * A payment as the game asks for it: the order data its server made, as a JSON string.
 */
public class PayParams {
	/**
	 * Not parsed here; an empty string draws no pay result at all.
	 */
	private String serverPayData;

	public PayParams(String serverPayData) {
		this.serverPayData = serverPayData;
	}

	public String getServerPayData() {
		return serverPayData;
	}
}
