/* Stand-in for the JuHe aggregation library's logout callback. */
package com.gartavia.callback;

public interface OnLogoutCallBack {
	void onLogoutSuccess(String msg);
}
