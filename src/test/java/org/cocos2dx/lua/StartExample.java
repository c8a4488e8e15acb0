/*
 * The start: launches the app under Robolectric as Android does, then plays the engine's part:
 * initSdk() and login(1) on the helper found through getActivityInstance(). The native-callback
 * shadow prints what comes back.
 */
package org.cocos2dx.lua;

import cn.zenvomex.littlegame.LittleGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		LittleGameHelper helper = (LittleGameHelper) LittleGameHelper.getActivityInstance();
		helper.initSdk();
		helper.login(1);
	}
}
