/* Stand-in for the JuHe aggregation library's role data. */
package com.gartavia.utils;

public class JuHeGameData {
	public final int roleId;
	public final String roleName;
	public final int roleLevel;
	public final int serverId;
	public final String serverName;

	public JuHeGameData(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
	}
}
