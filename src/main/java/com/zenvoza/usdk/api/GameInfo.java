/*
 * Holds the server and role data that a game submits as five strings, set once by the constructor
 * and read back through getters. Nothing is parsed or checked here, so values such as serverId and
 * roleLevel stay text until a caller converts them.
 */
package com.zenvoza.usdk.api;

/**
 * The role and server the player is on, as the game submits them.
 */
public class GameInfo {
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;

	public GameInfo(String serverId, String serverName, String roleId, String roleName, String roleLevel) {
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoldName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}
}
