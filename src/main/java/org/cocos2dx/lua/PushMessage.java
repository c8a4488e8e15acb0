/*
 * One registered local notice, as PushManager keeps it under its tag.
 */
package org.cocos2dx.lua;

public class PushMessage {
	private String pushTag;
	private String content;
	private int hour;
	private int minute;
	private int daily;

	/**
	 * Fields are set only here and have no setters, so a changed notice is a new object; under one
	 * tag only the latest stays, as DeviceJobsTest finds "second" after two adds under "daily".
	 */
	public PushMessage(String pushTag, String content, int hour, int minute, int daily) {
		this.pushTag = pushTag;
		this.content = content;
		this.hour = hour;
		this.minute = minute;
		this.daily = daily;
	}

	public String getPushTag() {
		return pushTag;
	}

	public String getContent() {
		return content;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getDaily() {
		return daily;
	}
}
