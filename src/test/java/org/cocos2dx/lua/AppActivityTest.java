/*
 * Starts AppActivity under Robolectric and checks two things: the app runs as JHBaiDuApplication,
 * and the helper from getActivityInstance holds this very activity in mActivityInstance.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.zenvomex.littlegame.LittleGameHelper;
import com.gartavia.container.JHBaiDuApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startWiresHelperToRunningActivity() {
		// setup() runs create, start and resume, so onCreate has already wired the helper before
		// the asserts.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof JHBaiDuApplication);
		assertSame(activity, ((LittleGameHelper) LittleGameHelper.getActivityInstance()).mActivityInstance);
	}
}
