/*
 * The launcher activity: creates the LittleGameHelper that the engine finds through
 * getActivityInstance, hands it this activity, and drives the Baidu channel through
 * JuHeSdkContainer_BaiDu for the helper's forwarded calls.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import cn.zenvomex.littlegame.LittleGameHelper;

import com.gartavia.container.JuHeSdkContainer_BaiDu;
import com.gartavia.juhesdk.JuHeSdk;

public class AppActivity extends Cocos2dxActivity {
	private LittleGameHelper mHelper;
	private JuHeSdkContainer_BaiDu mContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JuHeSdk.getInstance().setCurrentActivity(this);
		mHelper = new LittleGameHelper();
		mHelper.setActivityInstance(this);
		mHelper.setLittleGame(this);
		mContainer = new JuHeSdkContainer_BaiDu();
	}

	public void initSDK() {
	}

	public void login(int tag) {
	}

	public void reLogin(int tag, int thirdPartyCode) {
	}

	public void logout() {
	}

	public void clearSession() {
	}

	public void pay(double price, String productName, String productDesc, String orderId, String level, String sdkOrderInfo, String serverId, int tag) {
	}

	public void showFloat() {
	}

	public void sendGameInfo(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
	}

	public void createRole(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
	}

	public void levelUp(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
	}

	public void active(String tag) {
	}

	public void create(String tag) {
	}

	public void loginStatistic(String tag) {
	}

	public void level(int val, String tag) {
	}

	public void openPage(String url) {
	}

	public void openWebPay(int productId) {
	}

	public void openCamera() {
	}

	public void openPhoto() {
	}

	public void enterRoom(String tag, String tag2, String tag3) {
	}

	public void exitRoom() {
	}

	public void enableMic(boolean enable) {
	}

	public void enableSpeaker(boolean enable) {
	}

	public void addPush(String title, String text, int hour, int minute, int interval) {
	}

	public void removePush(String title) {
	}

	public void copyToClipboard(String str) {
	}
}
