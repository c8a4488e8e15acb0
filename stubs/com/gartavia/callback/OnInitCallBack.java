/* Stand-in for the JuHe aggregation library's init callback. */
package com.gartavia.callback;

public interface OnInitCallBack {
	void onInitSuccess(String msg);
	void onInitFailed(String code, String msg, String extra);
}
