/*
 * Keeps a static, tag-keyed registry of push messages and turns them into status-bar
 * notifications. Callers fill it with addPush or prune it with removePush, then showNotification
 * posts every entry at once, and clearNotification cancels everything posted and empties the
 * registry.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenvomex.littleattack.baidu.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushManager {
    /**
     * Keyed by tag, so adding a second message with an existing tag replaces the earlier one.
     */
    public static Map<String, PushMessage> pushMap = new HashMap<>();

    public static void push(Activity activity, String tag, String message, int hour, int minute, int daily, int idx) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.DAY_OF_WEEK, daily);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The computed time only becomes the notification's displayed timestamp; notify below
        // posts it immediately rather than scheduling it for that time.
        Notification notification = new Notification(R.drawable.icon, "通知", calendar.getTimeInMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(activity, "大冒险世界", message, PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()), 0));
        // Tag and idx together identify the notification, so posting again with the same pair
        // replaces the earlier one.
        notificationManager.notify(tag, idx, notification);
    }

    public static void showNotification(Activity activity) {
        Iterator<String> iterator = pushMap.keySet().iterator();
        // Ids start at 1 and follow HashMap iteration order, so which message gets which id can
        // change between calls.
        int i = 1;
        while (iterator.hasNext()) {
            PushMessage pushMessage = pushMap.get(iterator.next());
            push(activity, pushMessage.getPushTag(), pushMessage.getContent(), pushMessage.getHour(), pushMessage.getMinute(), pushMessage.getDaily(), i);
            i++;
        }
    }

    public static void clearNotification(Activity activity) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, not just those from the registry.
        notificationManager.cancelAll();
        pushMap.clear();
    }

    public static void addPush(String pushTag, String message, int hour, int minute, int daily) {
        PushMessage pushMessage = new PushMessage(pushTag, message, hour, minute, daily);
        pushMap.put(pushTag, pushMessage);
    }

    public static void removePush(String pushTag) {
        pushMap.remove(pushTag);
    }
}
