/*
 * The engine's native side for runs here: takes each of LittleGameHelper's native callbacks,
 * prints it and keeps it for the tests, which clear it.
 */
package cn.zenvomex.littlegame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(LittleGameHelper.class)
public class ShadowLittleGameHelper extends ShadowActivity {
	/**
	 * Static, so entries outlive the activity that made them and pile up across tests in the same
	 * run unless cleared.
	 */
	public static final List<String> calls = new ArrayList<>();

	private static void take(String name, Object... args) {
		// Each entry is the method name plus Arrays.toString of its arguments: payCallback(-31)
		// gives "payCallback[-31]" and clearSessionCallback() gives "clearSessionCallback[]";
		// tests compare these strings exactly.
		String call = name + Arrays.toString(args);
		System.out.println(call);
		calls.add(call);
	}

	@Implementation
	protected void loginCallback(int code, String userId, String accessToken, String nickName, String mTag, String sign) {
		take("loginCallback", code, userId, accessToken, nickName, mTag, sign);
	}

	@Implementation
	protected void payCallback(int code) {
		take("payCallback", code);
	}

	@Implementation
	protected void clearSessionCallback() {
		take("clearSessionCallback");
	}

	@Implementation
	protected void reLoginCallback(int code) {
		take("reLoginCallback", code);
	}

	@Implementation
	protected void micCallback(String str) {
		take("micCallback", str);
	}

	@Implementation
	protected void onSelectImage(String imagePath) {
		take("onSelectImage", imagePath);
	}
}
