/*
 * Initialises the Baidu game SDK with the application object when the application is created.
 */
package com.gartavia.container;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class JHBaiDuApplication extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		BDGameSDK.initApplication(this);	
	}
	
}
