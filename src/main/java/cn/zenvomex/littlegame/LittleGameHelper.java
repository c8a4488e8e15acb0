/*
 * Bridges the game to the platform: a Cocos2d-x activity whose SDK, voice-room, push and clipboard
 * methods each forward their arguments unchanged to the AppActivity set through setLittleGame, so
 * that setter must run before any of them. Two static Activity references are kept apart: the
 * constructor stores the helper itself in mActivity, which getActivityInstance returns, while
 * setActivityInstance fills mActivityInstance, which getMacAddress needs for system services.
 * getPath derives the expected OBB expansion-file location from the package name and version code,
 * and the native methods are the entry points for handing results back to native code.
 */
package cn.zenvomex.littlegame;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;

public class LittleGameHelper extends Cocos2dxActivity {
	// 接收框架数据
    public static Activity mActivityInstance;
    /**
     * Set to the helper itself by the constructor; being static, it holds the most recently
     * constructed instance.
     */
    public static Activity mActivity;
    
    /**
     * Target of every forwarding method below; it stays null until setLittleGame is called.
     */
    private AppActivity mLittleGame;
    
    /**
     * Last value passed to setBattleryPower, 0 until the first call.
     */
    float mBatteryPower = 0;
    
    public LittleGameHelper(){
    	mActivity = this;
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public void setActivityInstance(Activity activityinstance){
    	mActivityInstance = activityinstance;
    }
    
    public void setLittleGame(AppActivity littleGame) {
    	mLittleGame = littleGame;
    }
    
    public static Object getActivityInstance(){
    	return mActivity;
    }
    
    // 获取mac信息，取不到时改用IMEI
    public static String getMacAddress(){
    	// Depends on setActivityInstance having run first, because mActivityInstance is static and
    	// only that setter assigns it.
    	WifiManager wifi = (WifiManager) mActivityInstance.getSystemService(Context.WIFI_SERVICE);
    	WifiInfo info = wifi.getConnectionInfo();
    	String mac = info.getMacAddress();
    	// A null, empty or placeholder MAC falls back to the telephony device id with an "IMEI:"
    	// prefix, so callers can tell the two kinds apart; a device id of 12345 gives
    	// "IMEI:12345".
    	if(mac == null || mac.length() <= 0 || "02:00:00:00:00:00".equals(mac)){
    		TelephonyManager tm = (TelephonyManager) mActivityInstance.getSystemService(Context.TELEPHONY_SERVICE);
    		mac = "IMEI:" + tm.getDeviceId();
    	}
    	return mac;
    }
    
    public void setBattleryPower( float power){
    	mBatteryPower = power;
    }
    
    public float getBatteryPower() {
    	return mBatteryPower;
    }

    // 聚合方法回调
    public void initSdk()
	{
		mLittleGame.initSDK();
	}
	
	public void login(int tag)
	{
		mLittleGame.login(tag);
	}
	
	public void pay(double price, String productName, String productDesc, String orderId, String level, String sdkOrderInfo, String serverId, int tag)
	{
		mLittleGame.pay(price, productName, productDesc, orderId, level, sdkOrderInfo, serverId, tag);
	}

	public void reLogin(int tag, int thirdPartyCode)
	{
		mLittleGame.reLogin(tag, thirdPartyCode);
	}
	
	public void logout()
	{
		mLittleGame.logout();
	}
	
	public void showFloat()
	{
		mLittleGame.showFloat();
	}
	
	public void active(String tag)
	{
		mLittleGame.active(tag);
	}
	
	public void create(String tag)
	{
		mLittleGame.create(tag);
	}
	
	public void loginStatistic(String tag)
	{
		mLittleGame.loginStatistic(tag);
	}
	
	public void level(int val, String tag)
	{
		mLittleGame.level(val, tag);
	}
	
	public void clearSession()
	{
		mLittleGame.clearSession();
	}
	
	public void openPage(String url)
	{
		mLittleGame.openPage(url);
	}
	
	public void sendGameInfo(int roleId,String roleName,int roleLevel,int serverId,String serverName){
		mLittleGame.sendGameInfo(roleId, roleName, roleLevel, serverId, serverName);
	}
	
	public void createRole(int roleId,String roleName,int roleLevel,int serverId,String serverName){
		mLittleGame.createRole(roleId, roleName, roleLevel, serverId, serverName);
	}
	
	public void levelUp(int roleId,String roleName,int roleLevel,int serverId,String serverName){
		mLittleGame.levelUp(roleId, roleName, roleLevel, serverId, serverName);
	}
	
	public void openWebPay(int productId)
	{
		mLittleGame.openWebPay(productId);
	}
	
	public void openCamera(){
		mLittleGame.openCamera();
	}
	
	public void openPhoto(){
		mLittleGame.openPhoto();
	}
    
	// 语音房间相关
	public void enterRoom(String tag, String tag2, String tag3)
	{
		mLittleGame.enterRoom(tag, tag2, tag3);
	}
	
	public void exitRoom()
	{
		mLittleGame.exitRoom();
	}
	
	public void enableMic(int tag)
	{
		// Only 1 turns the microphone on; 0, 2 or any other value turns it off.
		mLittleGame.enableMic(tag == 1);
	}
	
	public void enableSpeaker(int tag)
	{
		// Same mapping as enableMic: only 1 enables the speaker.
		mLittleGame.enableSpeaker(tag == 1);
	}
	
	public void addPush(String title, String text, int hour, int minute, int interval)
	{
		mLittleGame.addPush(title, text, hour, minute, interval);
	}
	
	public void removePush(String title)
	{
		mLittleGame.removePush(title);
	}
	
	
	public void copyToClipboard(String str)
	{
		mLittleGame.copyToClipboard(str);
	}
	
	/**
	 * 获取obb路径
	 */
	public static String getPath() {
		// Builds <external storage>/Android/obb/<package>/main.<versionCode>.<package>.obb; for
		// package a.b at version 12 the file part is main.12.a.b.obb.
		String path = Environment.getExternalStorageDirectory().getPath();
		path += "/Android/obb/";
		String packagename = getContext().getPackageName();
		path += packagename;
		path += "/";
		String fileName = "main.";
		try {
			PackageInfo info = getContext().getPackageManager().getPackageInfo(packagename, 0);
			fileName += info.versionCode;
			fileName += ".";
			fileName += packagename;
			fileName += ".obb";
			path += fileName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the file name is never appended and the returned path
			// ends at the package directory with a trailing slash.
			e.printStackTrace();
		}
		return path;
	}
	
    // 接受上层的回调方法
	public native void loginCallback(int code, String userId, String accessToken, String nickName, String mTag, String sign);
	/**
	 * Bodies come from the native library; calling one before that library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public native void payCallback(int code);
	public native void clearSessionCallback();
	public native void reLoginCallback(int code);
	public native void micCallback(String str);
	public native void onSelectImage(String imagePath);
	
}
