/*
 * Stand-in for the JuHe aggregation library's entry point: holds the current activity, and takes
 * the statistics events and logs them in place of the JuHe server.
 */
package com.gartavia.juhesdk;

import android.app.Activity;
import android.util.Log;

public class JuHeSdk {
	private static final JuHeSdk instance = new JuHeSdk();
	private Activity currentActivity;

	public static JuHeSdk getInstance() {
		return instance;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public void onStatistic(String event, String tag) {
		Log.d("JuHeSdk", "statistic " + event + " " + tag);
	}
}
