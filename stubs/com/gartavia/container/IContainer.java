/* Stand-in for the JuHe aggregation library's channel container interface. */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

public interface IContainer {
	String getChannelSdkVersion();
	void doChannelInit(Activity activity, OnInitCallBack icb);
	void doChannelLogin(OnChannelLoginCallback lcb);
	void doChannelSwitchAccount(OnLogoutCallBack logoutcb);
	void doChannelLogout(OnLogoutCallBack logoutcb);
	void doChannelShowFloat(Activity activity);
	void doChannelShowGameCenter();
	void doChannelShowFloat();
	void doChannelHideFloat();
	void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb);
	void doChannelSubmitGameData(JuHeGameData gameData, String dataType);
	void doChannelAppExit(OnAppExitCallBack exit);
	void onStart();
	void onPause();
	void onStop();
	void onDestroy();
	void onNewIntent(Intent intent);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onRestart();
	void onResume();
	void onBackPressed();
}
