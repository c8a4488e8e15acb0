/*
 * Adapts the Baidu game SDK to the IContainer interface: each doChannel method turns a generic
 * request into BDGameSDK calls and maps Baidu result codes onto the generic init, login, logout
 * and pay callbacks. doChannelInit must run first, because it stores the activity every later SDK
 * call uses and registers the account-change and session-invalid listeners. Those listeners report
 * through the login callback kept by doChannelLogin, so logouts started from the Baidu side reach
 * the game only once a login has been requested. Of the lifecycle hooks, only onPause and onResume
 * are forwarded.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;

/**
 * 百度渠道SDK容器
 */

public class JuHeSdkContainer_BaiDu implements IContainer{
	
	/**
	 * Orientation handed to BDGameSDKSetting, chosen in doChannelInit from juhe_config.xml.
	 */
	private  BDGameSDKSetting.Orientation orientation;
	private String baidu_appid;
	private String baidu_appkey;
	private String accesstoken_baidu;
	/**
	 * Login callback saved by doChannelLogin and reused by the listeners registered in
	 * doChannelInit to report logouts.
	 */
	private OnChannelLoginCallback lcb;
	/**
	 * Set in doChannelInit and passed to every later BDGameSDK call, including pay and lifecycle
	 * forwarding.
	 */
	private Activity activity;
	
	@Override
	public String getChannelSdkVersion() {
		return "4.0.0";
	}
	@Override
	public void doChannelInit(final Activity activity,final OnInitCallBack icb) {
		this.activity = activity;
		Log.d("kxd","do baidu init");
		// Config is read through the aggregation SDK's current activity rather than the argument;
		// only the exact string "false" yields portrait, and any other value, including "true",
		// gives landscape.
		if (JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Landscape").equals("false")) {
			orientation = BDGameSDKSetting.Orientation.PORTRAIT;
	    } else {
	    	orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
	    }
		baidu_appid = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "channel_config.xml", "Channel_BAIDU_APPID");
		baidu_appkey = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "channel_config.xml", "Channel_BAIDU_APPKEY");
        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
       	// The app id must be numeric text; a value like "12a" makes Integer.parseInt throw
       	// NumberFormatException before init is attempted.
       	mBDGameSDKSetting.setAppID(Integer.parseInt(baidu_appid));
       	mBDGameSDKSetting.setAppKey(baidu_appkey);
       	mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
       	mBDGameSDKSetting.setOrientation(orientation);
       	BDGameSDK.init(activity, mBDGameSDKSetting, new IResponse<Void>() {
       		@Override
       		public void onResponse(int resultCode, String resultDesc, Void extraData) {
       			switch (resultCode) {
       				// Only code 0 counts as success; the announcement request follows success, so
       				// it never runs after a failed init.
       				case 0:
       					icb.onInitSuccess(null);
       					BDGameSDK.getAnnouncementInfo(activity);
       					break;
       				default:
       					icb.onInitFailed(String.valueOf(resultCode),"channel baidusdk init failed","");
       					break;
       			}
       		}
       	});
       	BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
       		/**
       		 * 悬浮窗切换/注销帐号回调,除-20外都按登出处理;
       		*/
       		@Override
       		public void onResponse(int resultCode, String resultDesc,Void extraData) {
       			Log.i("kxd", "setSuspendWindowChangeAccountListener" + " , resultCode = " + resultCode + ", resultDesc = " + resultDesc);
       			// Codes -21, 0 and every unlisted code are reported as logout with "code:desc"
       			// text, e.g. "-21:<desc>"; only -20 is ignored.
       			switch (resultCode) {
				case -21:
					lcb.onLogoutSuccess(String.valueOf(resultCode)+":"+resultDesc);
					break;
				case 0:
					lcb.onLogoutSuccess(String.valueOf(resultCode)+":"+resultDesc);
					break;
				case -20:
					break;
				default:
					lcb.onLogoutSuccess(String.valueOf(resultCode)+":"+resultDesc);
					break;
				}
       		}
       	});
       	BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
       		/**
       		 * session失效回调,登出成功时resultCode==0;
       		 */
       		@Override
       		public void onResponse(int resultCode, String resultDesc,Void extraData) {
       			Log.i("kxd", "setSessionInvalidListener" + " , resultCode = " + resultCode + ", resultDesc = " + resultDesc);
       			// Non-zero session codes are only logged.
       			if(resultCode == 0) {
       				lcb.onLogoutSuccess(String.valueOf(resultCode)+":"+resultDesc);
       			}
       		}
       	});
	}

	@Override
	public void doChannelLogin(final OnChannelLoginCallback lcb) {
		Log.d("kxd","do baidu login");
		// Stored for the account-change and session listeners, which report through this same
		// callback.
		this.lcb = lcb;
        BDGameSDK.login(activity, new IResponse<Void>() {
        	@Override
        	public void onResponse(int resultCode, String resultDesc, Void extraData) {				
        		Log.d("kxd", "baidu login, this resultCode is " + resultCode);
        		switch (resultCode) {
        		case 0:
        			ChannelUserInfo userInfo = new ChannelUserInfo();
        			userInfo.setChannel_deviceid("baidusdk");
        			// The Baidu uid fills both user id and user name, and the device id is the
        			// fixed text "baidusdk".
        			userInfo.setChannel_token(BDGameSDK.getLoginAccessToken());
        			userInfo.setChannel_userid(BDGameSDK.getLoginUid());
        			userInfo.setChannel_username(BDGameSDK.getLoginUid());
        			lcb.onLoginSuccess(userInfo);
        			// Login success also opens the float window.
        			doChannelShowFloat();
        			break;
        		default:
        			lcb.onLoginFailed(String.valueOf(resultCode),"channel baidusdk login failed","-1");
        			break;
        		}
        	}
        });
	}
	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack logoutcb) {
			
	}
	@Override
	public void doChannelLogout(OnLogoutCallBack logoutcb) {
		Log.d("kxd","do baidu logout");
		// Success is reported right after logout() without waiting for any SDK result.
		BDGameSDK.logout();
		logoutcb.onLogoutSuccess("channel baidusdk logout");
	}
	@Override
	public void doChannelShowFloat(Activity activity) {
		// Uses the activity stored by doChannelInit; the argument is not used.
		BDGameSDK.showFloatView(this.activity);
	}
	@Override
	public void doChannelShowGameCenter() {
		
	}
	
	@Override
	public void doChannelShowFloat() {
		Log.d("kxd","do baidu ShowFloat");
		BDGameSDK.showFloatView(activity);
	}
	
	@Override
	public void doChannelHideFloat() {
		Log.d("kxd","do baidu HideFloat");
	}
	
	@Override
	public void doChannelPay(JuHePayInfo payInfo,final OnPayCallBack pcb) {
		Log.d("kxd","do baidu Pay");
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(payInfo.getJuHeOrderId());
        payOrderInfo.setProductName(payInfo.getProductName()); //订单的商品名称
        // Price must be whole-unit integer text; "12" becomes 1200 cents, while "12.5" makes
        // Long.parseLong throw NumberFormatException before BDGameSDK.pay is called.
        long priceCent = Long.parseLong(payInfo.getProductPrice()) * 100;
        payOrderInfo.setTotalPriceCent(priceCent); //订单的价格，单位：分
        payOrderInfo.setRatio(10);  
        // The aggregation order id is sent both as the cooperator serial and as the pass-through
        // field.
        payOrderInfo.setExtInfo(payInfo.getJuHeOrderId()); //透传字段
        payOrderInfo.setCpUid(BDGameSDK.getLoginUid());//当前用户id

        BDGameSDK.pay(activity, payOrderInfo, null, new IResponse<PayOrderInfo>() {
        	  @Override
        	  public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
        	      String resultStr;
        	      // 0 is success, -30 cancel and -31 failure; any other code reaches no callback,
        	      // so the caller gets neither result.
        	      switch (resultCode) {
        	          case 0:                        //支付成功
        	          	  resultStr="支付成功:"+resultDesc;
        	        	  pcb.onPaySuccess(resultStr);	    	        		
                          break;
                      case -30:                         //取消支付
                    	  resultStr="取消支付";
                    	  pcb.onPayFailed(String.valueOf(resultCode),"channel baidusdk pay failed",resultStr);
                    	  break;
                      case -31:                           //支付失败
                    	  resultStr="支付失败："+resultDesc;
                    	  pcb.onPayFailed(String.valueOf(resultCode),"channel baidusdk pay failed",resultStr);
                    	  break;
                      default:
                    	  break;
                  }
              }
          });
	}
	
	@Override
	public void doChannelSubmitGameData(JuHeGameData gameData,String dataType) {
		Log.d("kxd","do baidu SubmitGameData "+dataType);
//		此渠道不上报角色数据
		if(dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE) || dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)){
			
		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)){
			
		}
	}
	@Override
	public void doChannelAppExit(final OnAppExitCallBack exit) {
		// The exit dialog is left to BDGameSDK; when the player confirms, onGameExit tells the
		// game, finishes the stored activity and ends the process.
		BDGameSDK.gameExit(activity, new OnGameExitListener() {
			 public void onGameExit() {
			 	Log.d("kxd", "baidu doChannelAppExit  onGameExit");
				exit.ChannelSDKExit();
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				}
		});
	}
	@Override
	public void onStart() {	
			
	}
	@Override
	public void onPause() {
		// Pause and resume are the only lifecycle events forwarded; both use the stored activity.
		BDGameSDK.onPause(activity);
	}
	@Override
	public void onStop() {
			
	}
	@Override
	public void onDestroy() {
			
	}
	@Override
	public void onNewIntent(Intent intent) {
			
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			
	}
	@Override
	public void onRestart() {
			
	}
	@Override
	public void onResume() {
		BDGameSDK.onResume(activity);
	}
	
	@Override
	public void onBackPressed() {
			
	}
	
}
