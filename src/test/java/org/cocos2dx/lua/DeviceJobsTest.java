/*
 * Checks AppActivity's device jobs through the helper: pages, camera and gallery images, voice
 * room reports, local pushes and the clipboard, plus the helper's static MAC, OBB path and battery
 * queries. Before each test a media provider is registered under the MediaStore authority, a fresh
 * activity is started and the shadow's calls are cleared. Results are read from Robolectric
 * shadows of the activity, content resolver, notification manager and system services.
 */
package org.cocos2dx.lua;

import static cn.zenvomex.littlegame.ShadowLittleGameHelper.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import cn.zenvomex.littlegame.LittleGameHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	private ActivityController<AppActivity> app;
	private AppActivity activity;
	private LittleGameHelper helper;

	/** Stands in for the device's media provider, which the platform asks to scan the camera's output file. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Stores and finds nothing: queries give null and changes report zero rows.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void launch() {
		calls.clear();
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		app = Robolectric.buildActivity(AppActivity.class).setup();
		activity = app.get();
		helper = (LittleGameHelper) LittleGameHelper.getActivityInstance();
	}

	@Test
	public void openPageAndWebPayViewTheirAddress() {
		helper.openPage("http://localhost/news");
		helper.openWebPay(5);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		// Started intents come back newest first, so the web pay intent is read before the page.
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://localhost/news", page.getDataString());
		// The product id follows the string resource's text directly, so 5 ends the address.
		assertEquals("http://localhost:8080/webpay?productId=5", pay.getDataString());
	}

	@Test
	public void cameraPictureReachesOnSelectImage() {
		helper.openCamera();
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The result data is null because the camera writes to the EXTRA_OUTPUT file;
		// onSelectImage must get that file's path.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertEquals("onSelectImage[" + output.getPath() + "]", calls.get(0));
	}

	@Test
	public void cancelledCameraSendsNothing() {
		helper.openCamera();
		// A cancelled camera returns early in onActivityResult, so the shadow records nothing.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(calls.isEmpty());
	}

	@Test
	public void pickedPhotoIsCopiedToAppFile() throws Exception {
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The shadow resolver hands out these four bytes for the picked Uri, which the activity
		// copies into its own photo file.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("jpeg".getBytes()));
		helper.openPhoto();
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// Strips the "onSelectImage[" prefix and the closing bracket to leave the path.
		String path = calls.get(0).substring("onSelectImage[".length(), calls.get(0).length() - 1);
		assertEquals("jpeg", new String(Files.readAllBytes(Paths.get(path))));
	}

	@Test
	public void voiceRoomReportsReachMicCallback() {
		// The helper takes 1 for on and 0 for off; this first enableMic, before enterRoom, is
		// answered with an error report.
		helper.enableMic(1);
		helper.enterRoom("r1", "m1", "x");
		helper.enableMic(1);
		helper.enableSpeaker(0);
		helper.exitRoom();
		assertEquals("[micCallback[error mic: not in a room], micCallback[enter room r1 member m1 x], micCallback[mic on room r1],"
				+ " micCallback[speaker off room r1], micCallback[exit room r1 member m1]]", calls.toString());
	}

	@Test
	public void pushesPostOnPauseAndClearOnResume() {
		helper.addPush("daily", "first", 8, 0, 1);
		helper.addPush("daily", "second", 9, 0, 1);
		helper.addPush("boss", "boss", 20, 0, 1);
		helper.removePush("boss");
		app.pause();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Three adds under two titles, with "boss" removed, leave one notice, which pause posts;
		// the second "daily" add replaced the first.
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		assertEquals("second", PushManager.pushMap.get("daily").getContent());
		app.resume();
		// Resume clears every posted notice.
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}

	@Test
	public void copyToClipboardSetsPrimaryClip() {
		helper.copyToClipboard("invite-42");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void macAddressFallsBackToImei() {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals("aa:bb:cc:dd:ee:ff", LittleGameHelper.getMacAddress());
		// The placeholder address 02:00:00:00:00:00 counts as no address, so the IMEI with an
		// "IMEI:" prefix is used instead.
		shadowOf(info).setMacAddress("02:00:00:00:00:00");
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("12345");
		assertEquals("IMEI:12345", LittleGameHelper.getMacAddress());
	}

	@Test
	public void obbPathNamesVersionAndPackage() {
		String pkg = "com.zenvomex.littleattack.baidu";
		// The path follows the OBB pattern main.<version>.<package>.obb under
		// Android/obb/<package>, here with version 1.
		assertTrue(LittleGameHelper.getPath().endsWith("/Android/obb/" + pkg + "/main.1." + pkg + ".obb"));
	}

	@Test
	public void batteryBroadcastSetsPower() {
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200));
		// The broadcast is delivered on the main looper, so it must be idled before the power is
		// read; 30 of 200 gives 0.15.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.15f, helper.getBatteryPower(), 0.0001f);
	}
}
