/* Stand-in for the JuHe aggregation library's exit callback. */
package com.gartavia.callback;

public interface OnAppExitCallBack {
	void ChannelSDKExit();
}
