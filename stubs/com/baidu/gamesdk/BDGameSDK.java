/*
 * Stand-in for the Baidu game SDK (sign-in and billing), done on the device. Init answers 0 once
 * initApplication ran and the setting has a positive app id and a non-empty key; login answers -1
 * until then, and afterwards signs in a fresh local account; pay answers unpaid (-31) unless a test
 * sets paid. The float view is one button that signs out and tells the account-change listener 0.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	/** Only tests set this; billing then answers paid. */
	public static boolean paid;
	private static Application application;
	private static boolean inited;
	private static String uid;
	private static String token;
	private static IResponse<Void> accountListener;
	private static Button floatView;

	public static void initApplication(Application app) {
		application = app;
		inited = false;
		uid = token = null;
		floatView = null;
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		inited = application != null && setting.appId > 0 && setting.appKey != null && setting.appKey.length() > 0;
		response.onResponse(inited ? 0 : -10, inited ? "init success" : "init failed", null);
	}

	public static void getAnnouncementInfo(Activity activity) {
		Log.d("BDGameSDK", "no announcement");
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		accountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
	}

	public static void login(Activity activity, IResponse<Void> response) {
		if (!inited) {
			response.onResponse(-1, "not initialised", null);
			return;
		}
		uid = UUID.randomUUID().toString().substring(0, 8);
		token = UUID.randomUUID().toString();
		response.onResponse(0, "login success", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return token;
	}

	public static void logout() {
		uid = token = null;
	}

	public static void showFloatView(Activity activity) {
		if (floatView != null && floatView.getContext() == activity) {
			return;
		}
		floatView = new Button(activity);
		floatView.setText("Switch account");
		floatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
				accountListener.onResponse(0, "switch account", null);
			}
		});
		activity.addContentView(floatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		Log.d("BDGameSDK", "pay " + order);
		response.onResponse(paid ? 0 : -31, paid ? "paid" : "unpaid", order);
	}

	public static void gameExit(Activity activity, final OnGameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	public static void onPause(Activity activity) {
		Log.d("BDGameSDK", "onPause");
	}

	public static void onResume(Activity activity) {
		Log.d("BDGameSDK", "onResume");
	}
}
