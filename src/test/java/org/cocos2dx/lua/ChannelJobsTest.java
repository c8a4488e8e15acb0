/*
 * Drives AppActivity's channel work through the helper, with BDGameSDK behind the JuHe container,
 * and checks what reaches the engine through the shadow's calls list, the logs and BDGameSDK's
 * login state. Each test starts a fresh activity; most call initSdk first, since BDGameSDK refuses
 * login until init succeeds. Answers arrive within the call, so asserts follow it directly.
 */
package org.cocos2dx.lua;

import static cn.zenvomex.littlegame.ShadowLittleGameHelper.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zenvomex.littlegame.LittleGameHelper;
import com.baidu.gamesdk.BDGameSDK;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
	private ActivityController<AppActivity> app;
	private LittleGameHelper helper;

	@Before
	public void launch() {
		calls.clear();
		app = Robolectric.buildActivity(AppActivity.class).setup();
		helper = (LittleGameHelper) LittleGameHelper.getActivityInstance();
	}

	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Relies on BDGameSDK adding its float button last to the content view; a view added after it
	 * would be returned instead.
	 */
	private Button floatButton() {
		ViewGroup content = app.get().findViewById(android.R.id.content);
		return (Button) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void initThenLoginSignsInAndShowsFloat() {
		helper.initSdk();
		assertTrue(logged("kxd", "init success"));
		helper.login(7);
		String uid = BDGameSDK.getLoginUid();
		// The Baidu uid comes back as both user id and name, the device id as "baidusdk", and tag
		// 7 as "7".
		assertEquals("loginCallback[0, " + uid + ", " + BDGameSDK.getLoginAccessToken() + ", " + uid + ", 7, baidusdk]", calls.get(0));
		assertEquals("Switch account", floatButton().getText().toString());
	}

	@Test
	public void loginBeforeInitFailsWithItsCode() {
		helper.login(3);
		// Before init BDGameSDK answers -1, and the failure path sends empty strings for every
		// account field.
		assertEquals("[loginCallback[-1, , , , 3, ]]", calls.toString());
	}

	@Test
	public void reLoginSignsOutThenInAgain() {
		helper.initSdk();
		helper.login(1);
		String first = BDGameSDK.getLoginUid();
		helper.reLogin(2, 9);
		// Index 0 is the first login; the re-login adds reLoginCallback then loginCallback, and
		// BDGameSDK's fresh random uid differs from the first.
		assertEquals("reLoginCallback[0]", calls.get(1));
		assertTrue(calls.get(2).startsWith("loginCallback[0, " + BDGameSDK.getLoginUid() + ","));
		assertNotEquals(first, BDGameSDK.getLoginUid());
	}

	@Test
	public void reLoginFailureReachesOnlyReLoginCallback() {
		helper.reLogin(2, 9);
		// Without init the logout still succeeds but the login fails, so only reLoginCallback
		// arrives and no loginCallback.
		assertEquals("[reLoginCallback[-1]]", calls.toString());
	}

	@Test
	public void logoutAndSessionEnds() {
		helper.initSdk();
		helper.login(1);
		helper.logout();
		assertNull(BDGameSDK.getLoginUid());
		helper.clearSession();
		// Index 1 shows that logout added nothing: clearSessionCallback is the first entry after
		// the login.
		assertEquals("clearSessionCallback[]", calls.get(1));
	}

	@Test
	public void baiduSwitchAccountClearsSession() {
		helper.initSdk();
		helper.login(1);
		// The float button signs out and tells BDGameSDK's account listener, which the container
		// turns into the login callback's onLogoutSuccess.
		floatButton().performClick();
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("clearSessionCallback[]", calls.get(1));
	}

	@Test
	public void payAnswersUnpaidUnlessPaid() {
		helper.initSdk();
		helper.login(1);
		helper.pay(12.0, "gems", "60 gems", "order-1", "3", "", "1", 1);
		BDGameSDK.paid = true;
		try {
			helper.pay(12.0, "gems", "60 gems", "order-2", "3", "", "1", 1);
		} finally {
			// Reset in finally, since paid is static and would make later tests' payments succeed.
			BDGameSDK.paid = false;
		}
		assertEquals("payCallback[-31]", calls.get(1));
		assertEquals("payCallback[0]", calls.get(2));
		// The container sends the price in cents: "12" becomes 1200 in the order's text.
		assertTrue(logged("BDGameSDK", "pay order-1:1200"));
		assertThrows(NumberFormatException.class, () -> helper.pay(12.5, "gems", "", "order-3", "3", "", "1", 1));
	}

	@Test
	public void showFloatShowsBaiduFloat() {
		helper.initSdk();
		helper.showFloat();
		assertEquals("Switch account", floatButton().getText().toString());
	}

	@Test
	public void roleDataIsSubmitted() {
		helper.initSdk();
		helper.sendGameInfo(1, "hero", 5, 2, "s2");
		helper.createRole(1, "hero", 1, 2, "s2");
		helper.levelUp(1, "hero", 6, 2, "s2");
		assertTrue(logged("kxd", "do baidu SubmitGameData role_login"));
		assertTrue(logged("kxd", "do baidu SubmitGameData create_role"));
		assertTrue(logged("kxd", "do baidu SubmitGameData role_levelup"));
	}

	@Test
	public void statisticsReachJuHe() {
		helper.active("a");
		helper.create("c");
		helper.loginStatistic("l");
		helper.level(4, "v");
		assertEquals(4, ShadowLog.getLogsForTag("JuHeSdk").size());
		assertTrue(logged("JuHeSdk", "statistic level 4 v"));
	}

	@Test
	public void backKeyExitDialogEndsProcess() {
		helper.initSdk();
		assertTrue(app.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// checkPermission allows everything so the test keeps running; checkExit throws, turning
		// System.exit into a SecurityException instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The exit runs in a task posted to the main looper, so it fires only when the looper
			// idles.
			assertThrows(SecurityException.class, ShadowLooper::idleMainLooper);
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(app.get().isFinishing());
	}

	@Test
	public void pauseAndResumeReachBaidu() {
		helper.initSdk();
		app.pause().resume();
		assertTrue(logged("BDGameSDK", "onPause"));
		assertTrue(logged("BDGameSDK", "onResume"));
	}
}
