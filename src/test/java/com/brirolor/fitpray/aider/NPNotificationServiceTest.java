/*
 * Checks that the notification listener forwards posted notifications to a TestWatch as
 * message-command frames, and sends a removal frame when a forwarded one is removed. Only apps
 * chosen in the app list are forwarded, and the SMS app only once SMS push is switched on. The
 * test installs packages with labels, connects the watch, and opens and idles the NotifyWriteUtils
 * channel before building the service. message() builds the expected bytes on its own, and they
 * are compared with the watch's writes by write order.
 */
package com.brirolor.fitpray.aider;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.CheckBox;
import android.widget.ListView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.device.NotificationAppActivity;
import com.brirolor.fitpray.function.device.bean.NotificationAppBean;
import com.brirolor.fitpray.function.setting.activity.SMSManagerActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A notification of a chosen app (and SMS when switched on) goes to the watch as the message command; others not. */
@RunWith(RobolectricTestRunner.class)
public class NPNotificationServiceTest {
    /**
     * Every notification uses this fixed post time, so the seconds field in the expected frame
     * matches; message() divides it by 1000.
     */
    private static final long POSTED = 1_700_000_000_000L;

    @After
    public void tearDown() {
        NotifyWriteUtils.getInstance().restAll(); // no command of this test left waiting for the watch
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setPushSMS(false);
        // Null brings back the default list of chosen apps, which the test expects at its start.
        AppConfig.getInstance().setNotificationAppPackageName(null);
    }

    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is the app name the service puts in the frame; message() is given the
        // same label.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static StatusBarNotification posted(String pkg, int id, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).build();
        // The package and op-package are both pkg, the tag is null, and uid, pid and score are 0.
        // The id is what the removal frame carries, for example 7 gives 0, 7.
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, 0, notification, Process.myUserHandle(), POSTED);
    }

    /** The message command of the new protocol: id, time in s, type, app, title, text. */
    private static byte[] message(int id, int type, String app, String title, String text) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        long s = POSTED / 1000;
        // ByteArrayOutputStream.write keeps only the low 8 bits, so the id goes out as two
        // big-endian bytes: 7 gives 00 07.
        data.write(id >> 8);
        data.write(id);
        for (int shift = 24; shift >= 0; shift -= 8) data.write((int) (s >> shift));
        data.write(type);
        for (String part : new String[]{app, title}) {
            // App and title each take a one-byte length. It counts chars, which equals the UTF-8
            // byte count only for ASCII, and every string here is ASCII.
            data.write(part.length());
            data.writeBytes(part.getBytes(StandardCharsets.UTF_8));
        }
        // The text takes a two-byte length, high byte first; for example, an 18-char text gives 00
        // 12.
        data.write(text.length() >> 8);
        data.write(text.length());
        data.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        byte[] bytes = data.toByteArray();
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) ints[i] = bytes[i] & 0xFF;
        // TestWatch.frame wraps the payload under 0x0A, 0x00; the removal frame expected below
        // uses 0x0A, 0x01.
        return frame(0x0A, 0x00, ints);
    }

    /** The switch of an app's row on the common tab (the first page), scrolled into view. */
    private static CheckBox switchOf(NotificationAppActivity activity, String appName) {
        ListView list = activity.findViewById(R.id.notification_app_vp).findViewById(R.id.notification_app_lv);
        for (int i = 0; i < list.getCount(); i++) {
            if (appName.equals(((NotificationAppBean) list.getItemAtPosition(i)).getAppName())) {
                // setSelection scrolls the row into view, and idle lets the list lay it out.
                // getChildAt counts only visible rows, hence the offset by
                // getFirstVisiblePosition.
                list.setSelection(i);
                TestWatch.idle();
                return list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.item_notification_app_switch_cb);
            }
        }
        throw new AssertionError(appName + " not listed");
    }

    @Test
    public void chosenAppsAndSmsWhenOnAreForwardedOthersNot() {
        AppConfig.getInstance().setNotificationAppPackageName(null);
        DeviceFunEvent fun = new DeviceFunEvent();
        fun.setSupportBleNotification(true);
        fun.setSupportKaKaoTalk(true);
        AppConfig.getInstance().setDeviceFun(fun);
        AppConfig.getInstance().setPushSMS(false);
        install("com.whatsapp", "WhatsApp");
        install("com.android.mms", "Messages");
        install("org.example.notes", "Notes");
        // The write queue is emptied before connecting, so write index 0 is this test's first
        // frame.
        NotifyWriteUtils.getInstance().restAll();
        TestWatch watch = new TestWatch().connect();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        // The service is built only after the watch is connected and the channel is idle, so the
        // first forwarded post can be written at once.
        NPNotificationService service = Robolectric.buildService(NPNotificationService.class).create().startCommand(0, 1).get();

        // WhatsApp is chosen by default; an app nobody chose is not forwarded.
        service.onNotificationPosted(posted("org.example.notes", 3, "Shopping", "Dates, milk"));
        service.onNotificationPosted(posted("com.whatsapp", 7, "Omar", "See you at Maghrib"));
        // The unchosen app's post wrote nothing, so index 0 is the chosen app's message, with type
        // 8.
        assertArrayEquals(message(7, 8, "WhatsApp", "Omar", "See you at Maghrib"), watch.awaitWrite(0));
        service.onNotificationRemoved(posted("com.whatsapp", 7, "Omar", "See you at Maghrib"));
        assertArrayEquals(frame(0x0A, 0x01, 0, 7), watch.awaitWrite(1));

        // Turned off in the app list: no longer forwarded; the choice is kept when the screen closes.
        ActivityController<NotificationAppActivity> apps = Robolectric.buildActivity(NotificationAppActivity.class).setup();
        // The watch's own extra apps show the watch's choice (KakaoTalk on).
        assertTrue(switchOf(apps.get(), apps.get().getString(R.string.tv_kakaotalk_remind)).isChecked());
        // The tap turns the app off. The check after destroy reads the saved notification_app_list
        // key to prove the package was dropped.
        Tap.on(switchOf(apps.get(), apps.get().getString(R.string.tv_whatsapp_remind)));
        apps.pause().stop().destroy();
        assertFalse(SpUtils.getString("notification_app_list", "").contains("com.whatsapp"));
        service.onNotificationPosted(posted("com.whatsapp", 8, "Omar", "Running late"));

        // SMS only once its switch is on.
        service.onNotificationPosted(posted("com.android.mms", 9, "Bank", "Code 1234"));
        // The two posts above get half a second to produce any write before the count confirms
        // that only the message and its removal went out.
        TestWatch.idleFor(500);
        assertEquals(2, watch.written().size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS);
        SMSManagerActivity sms = Robolectric.buildActivity(SMSManagerActivity.class).setup().get();
        // On the SMS screen, this checkbox id switches SMS forwarding on, so the next SMS post
        // becomes the third write.
        Tap.on(sms.findViewById(R.id.call_reminder_show_contact_cb));
        service.onNotificationPosted(posted("com.android.mms", 10, "Bank", "Code 5678"));
        // The type is 1 for SMS, against 8 for the chat app, and the label comes from the
        // installed package.
        assertArrayEquals(message(10, 1, "Messages", "Bank", "Code 5678"), watch.awaitWrite(2));
    }
}
