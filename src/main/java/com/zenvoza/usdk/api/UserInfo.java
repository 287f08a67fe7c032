package com.zenvoza.usdk.api;

/**
 * The logged-in user as the USDK server knows it.
 */
public class UserInfo {
	/**
	 * userId holds the server's uSdkUniqueKey, not the channel's uid.
	 */
	private String userId;
	private String token;

	public UserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
