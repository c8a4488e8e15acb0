/* Stand-in for the Baidu game SDK's init settings. */
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE }
	public enum Orientation { PORTRAIT, LANDSCAPE }

	int appId;
	String appKey;

	public void setAppID(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * This stub drops the domain; the SDK's setting keeps it.
	 */
	public void setDomain(Domain domain) {
	}

	public void setOrientation(Orientation orientation) {
	}
}
