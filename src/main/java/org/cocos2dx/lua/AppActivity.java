/*
 * The launcher activity: creates the LittleGameHelper that the engine finds through
 * getActivityInstance, hands it this activity, and drives the Baidu channel through
 * JuHeSdkContainer_BaiDu and the platform for the helper's forwarded calls.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;

import cn.zenvomex.littlegame.LittleGameHelper;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.JuHeSdkContainer_BaiDu;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.zenvomex.littleattack.baidu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import voice.VoiceRoom;

/**
 * Only the back key is taken over and the rest go to the engine; back is consumed (true) and the
 * channel shows its exit prompt, while the exit callback here only logs.
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Made once in onCreate; login, re-login, session, pay, voice and image results go back to the
	 * engine through its callbacks.
	 */
	private LittleGameHelper mHelper;
	/**
	 * Channel work goes through this container: init, login, logout, pay, float, role data, the
	 * exit prompt and the resume and pause hooks. Statistics bypass it and go to the JuHeSdk
	 * singleton.
	 */
	private JuHeSdkContainer_BaiDu mContainer;
	private VoiceRoom mVoiceRoom;
	/**
	 * Request codes for startActivityForResult; imageFile also picks its file name from them, so
	 * camera and gallery each keep their own file.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PHOTO = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JuHeSdk.getInstance().setCurrentActivity(this);
		mHelper = new LittleGameHelper();
		mHelper.setActivityInstance(this);
		mHelper.setLittleGame(this);
		mContainer = new JuHeSdkContainer_BaiDu();
		// Each voice room report reaches micCallback unchanged, e.g. "enter room r1 member m1 x"
		// after entering room r1 as member m1.
		mVoiceRoom = new VoiceRoom(new VoiceRoom.Listener() {
			@Override
			public void onReport(String text) {
				mHelper.micCallback(text);
			}
		});
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
		// state right after registering, then every later change.
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				// Charge goes as a fraction: level 30 of scale 200 gives 0.15; a missing level
				// counts as 0 and a missing scale as 100.
				mHelper.setBattleryPower(level / (float) scale);
			}
		}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Baidu hears of the resume first; then the local notices posted in onPause are cleared
		// again, as DeviceJobsTest checks.
		mContainer.onResume();
		PushManager.clearNotification(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mContainer.onPause();
		PushManager.showNotification(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		mContainer.doChannelAppExit(new OnAppExitCallBack() {
			@Override
			public void ChannelSDKExit() {
				Log.d("kxd", "channel exit");
			}
		});
		return true;
	}

	public void initSDK() {
		// The init result is only logged, never sent to the helper, so the engine gets no answer
		// for initSDK itself.
		mContainer.doChannelInit(this, new OnInitCallBack() {
			@Override
			public void onInitSuccess(String msg) {
				Log.d("kxd", "init success");
			}

			@Override
			public void onInitFailed(String code, String msg, String extra) {
				Log.d("kxd", "init failed " + code + " " + msg);
			}
		});
	}

	public void login(int tag) {
		channelLogin(tag, false);
	}

	/**
	 * A re-login reports its result through reLoginCallback; only a successful one also reaches
	 * loginCallback. Logouts started from the Baidu side reach clearSessionCallback.
	 */
	private void channelLogin(final int tag, final boolean reLogin) {
		// The caller's tag comes back as text in the fifth argument, so login(7) answers with "7";
		// the channel's user id, token and user name fill slots two to four and its device id the
		// last.
		mContainer.doChannelLogin(new OnChannelLoginCallback() {
			@Override
			public void onLoginSuccess(ChannelUserInfo info) {
				if (reLogin) {
					mHelper.reLoginCallback(0);
				}
				mHelper.loginCallback(0, info.getChannel_userid(), info.getChannel_token(), info.getChannel_username(), String.valueOf(tag), info.getChannel_deviceid());
			}

			@Override
			public void onLoginFailed(String code, String msg, String extra) {
				Log.d("kxd", "login failed " + code + " " + msg);
				if (reLogin) {
					mHelper.reLoginCallback(Integer.parseInt(code));
				} else {
					// Codes arrive as text and are parsed, so "-1" reaches loginCallback as -1,
					// with empty strings in every account field.
					mHelper.loginCallback(Integer.parseInt(code), "", "", "", String.valueOf(tag), "");
				}
			}

			@Override
			public void onLogoutSuccess(String msg) {
				mHelper.clearSessionCallback();
			}
		});
	}

	public void reLogin(final int tag, int thirdPartyCode) {
		// The new sign-in starts only from the logout callback, so it runs after the old account
		// is gone; if logout never reports success, no login follows.
		mContainer.doChannelLogout(new OnLogoutCallBack() {
			@Override
			public void onLogoutSuccess(String msg) {
				channelLogin(tag, true);
			}
		});
	}

	public void logout() {
		// Unlike clearSession, this sends nothing to the engine; the result is only logged.
		mContainer.doChannelLogout(new OnLogoutCallBack() {
			@Override
			public void onLogoutSuccess(String msg) {
				Log.d("kxd", "logout " + msg);
			}
		});
	}

	public void clearSession() {
		mContainer.doChannelLogout(new OnLogoutCallBack() {
			@Override
			public void onLogoutSuccess(String msg) {
				mHelper.clearSessionCallback();
			}
		});
	}

	public void pay(double price, String productName, String productDesc, String orderId, String level, String sdkOrderInfo, String serverId, int tag) {
		JuHePayInfo payInfo = new JuHePayInfo();
		payInfo.setJuHeOrderId(orderId);
		payInfo.setProductName(productName);
		// The container takes whole prices only, as integer text: 12.0 goes as "12".
		payInfo.setProductPrice(price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price));
		mContainer.doChannelPay(payInfo, new OnPayCallBack() {
			@Override
			public void onPaySuccess(String msg) {
				mHelper.payCallback(0);
			}

			@Override
			public void onPayFailed(String code, String msg, String extra) {
				Log.d("kxd", "pay failed " + code + " " + extra);
				// As with login, the text code is parsed, so an unpaid answer "-31" reaches
				// payCallback as -31; success sends 0.
				mHelper.payCallback(Integer.parseInt(code));
			}
		});
	}

	public void showFloat() {
		mContainer.doChannelShowFloat();
	}

	/**
	 * sendGameInfo, createRole and levelUp build the same role data and differ only in the data
	 * type constant, which tells the channel whether this is a role login, a new role or a level
	 * up.
	 */
	public void sendGameInfo(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
		mContainer.doChannelSubmitGameData(new JuHeGameData(roleId, roleName, roleLevel, serverId, serverName), JuHeConstants.JUHE_DATA_ROLE_LOGIN);
	}

	public void createRole(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
		mContainer.doChannelSubmitGameData(new JuHeGameData(roleId, roleName, roleLevel, serverId, serverName), JuHeConstants.JUHE_DATA_CREATE_ROLE);
	}

	public void levelUp(int roleId, String roleName, int roleLevel, int serverId, String serverName) {
		mContainer.doChannelSubmitGameData(new JuHeGameData(roleId, roleName, roleLevel, serverId, serverName), JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
	}

	public void active(String tag) {
		JuHeSdk.getInstance().onStatistic("active", tag);
	}

	public void create(String tag) {
		JuHeSdk.getInstance().onStatistic("create", tag);
	}

	public void loginStatistic(String tag) {
		JuHeSdk.getInstance().onStatistic("login", tag);
	}

	public void level(int val, String tag) {
		// The value is joined into the event name: level(4, "v") sends event "level 4" with tag
		// "v".
		JuHeSdk.getInstance().onStatistic("level " + val, tag);
	}

	public void openPage(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void openWebPay(int productId) {
		// The product id follows the string resource's text directly, so the resource has to end
		// where the id belongs.
		openPage(getString(R.string.web_pay_url) + productId);
	}

	private File imageFile(int requestCode) {
		// Fixed names in the app's external files folder, so each new shot or pick overwrites the
		// last one of its kind.
		return new File(getExternalFilesDir(null), requestCode == REQUEST_CAMERA ? "camera.jpg" : "photo.jpg");
	}

	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the picture straight to this file, so its result carries no data
		// and only the path is passed on.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile(REQUEST_CAMERA)));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	public void openPhoto() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes return here, so the engine hears nothing about
		// them.
		if (resultCode != RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_PHOTO)) {
			return;
		}
		File file = imageFile(requestCode);
		if (requestCode == REQUEST_PHOTO) {
			// Both streams close when the block ends; the copy runs in 8 KB chunks until read
			// returns -1 at end of stream.
			try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				Log.d("kxd", "photo copy failed " + e);
				// A failed copy is only logged and no path is sent, so the engine gets no image
				// answer.
				return;
			}
		}
		mHelper.onSelectImage(file.getPath());
	}

	public void enterRoom(String tag, String tag2, String tag3) {
		mVoiceRoom.enterRoom(tag, tag2, tag3);
	}

	public void exitRoom() {
		mVoiceRoom.exitRoom();
	}

	public void enableMic(boolean enable) {
		mVoiceRoom.enableMic(enable);
	}

	public void enableSpeaker(boolean enable) {
		mVoiceRoom.enableSpeaker(enable);
	}

	public void addPush(String title, String text, int hour, int minute, int interval) {
		// Pushes are kept by title: adding "daily" twice keeps only the second text, and
		// removePush drops the entry with that title.
		PushManager.addPush(title, text, hour, minute, interval);
	}

	public void removePush(String title) {
		PushManager.removePush(title);
	}

	public void copyToClipboard(String str) {
		((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", str));
	}
}
