/*
 * Checks the call-reminder screen's two switches and the phone-state path to a TestWatch. A
 * ringing call sends the call command, with the name looked up through the Contacts provider.
 * Going idle after an answered call sends the end state, and turning either switch off changes or
 * stops what is sent. Permission handling comes first: without the phone permission the switch
 * stays off, and a denial leads to the app settings. call() builds the expected frames, and they
 * are compared by write index.
 */
package com.brirolor.fitpray.aider;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.setting.activity.CallReminderActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Call reminder: switches saved; a ringing call goes to the watch as the call command, with the caller's name when allowed. */
@RunWith(RobolectricTestRunner.class)
public class NPPhoneStateReceiverTest {
    private static final String NUMBER = "+15551234567";

    /** The phone's address book: one contact, Fatima, with NUMBER. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // A PhoneLookup URI ends with the number, so the last path segment is matched exactly.
            if (NUMBER.equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Fatima"});
            return cursor;
        }

        // @formatter:off
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        // @formatter:on
    }

    @After
    public void tearDown() {
        NotifyWriteUtils.getInstance().restAll(); // no command of this test left waiting for the watch
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setPushCallReminder(false);
        AppConfig.getInstance().setPushIncomingInfo(false);
    }

    /** The call command: state, caller's name, number, each with its length. */
    private static byte[] call(int state, String name, String number) {
        // The payload is three length or state values plus one per char: for a six-letter name and
        // the 12-char NUMBER, 3 + 6 + 12 = 21.
        int[] data = new int[3 + name.length() + number.length()];
        data[0] = state;
        data[1] = name.length();
        // Each char is stored as its code, which equals the byte sent only for ASCII.
        for (int i = 0; i < name.length(); i++) data[2 + i] = name.charAt(i);
        data[2 + name.length()] = number.length();
        for (int i = 0; i < number.length(); i++) data[3 + name.length() + i] = number.charAt(i);
        // With an empty name and number, the payload is just the state and two zero lengths.
        return frame(0x0E, 0x00, data);
    }

    @Test
    public void switchesSavedAndRingingCallSentToTheWatch() {
        // A listener left by another test's app start would listen to that test's phone.
        ReflectionHelpers.setStaticField(PushAiderHelper.class, "aiderHelper", null);
        // It is set up before the activity and the call so that the name lookup reaches Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        NotifyWriteUtils.getInstance().restAll();
        TestWatch watch = new TestWatch().connect();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);

        CallReminderActivity activity = Robolectric.buildActivity(CallReminderActivity.class).setup().get();
        CheckBox open = activity.findViewById(R.id.call_reminder_open_cb);
        CheckBox showContact = activity.findViewById(R.id.call_reminder_show_contact_cb);
        // Without the phone permission: the switch stays off and the prompt asks the system for it;
        // denied for good, it leads to the app settings.
        Tap.on(open);
        assertFalse(open.isChecked());
        // Confirming the app's own prompt makes the system permission request with request code 1,
        // answered below.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.msg_dialog_confirm_tv));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // This discards the prompt's intent, so the next read sees only the settings screen.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // With these permissions granted, the taps below flip the switches directly, and both
        // switches are saved to prefs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        Tap.on(open);
        Tap.on(showContact);
        assertTrue((Boolean) SpUtils.getData("key_call_reminder", false));
        assertTrue((Boolean) SpUtils.getData("key_show_incoming_call_info", false));

        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER);
        // State 1 means ringing. The name is included because the show-contact switch is on.
        assertArrayEquals(call(1, "Fatima", NUMBER), watch.awaitWrite(0));
        // Answered, then hung up: the call ended.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The end frame has state 4 and an empty name and number. Its index of 1 shows that the
        // off-hook change wrote nothing.
        assertArrayEquals(call(4, "", ""), watch.awaitWrite(1));

        // Caller info off: the number only.
        Tap.on(showContact);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER);
        assertArrayEquals(call(1, "", NUMBER), watch.awaitWrite(2));
        // Going idle without an answer adds no frame. The count of three at the end covers this
        // step as well as the ringing after the reminder is turned off.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // Reminder off: nothing.
        Tap.on(open);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER);
        // Half a second lets any late write arrive before the total is checked.
        TestWatch.idleFor(500);
        assertEquals(3, watch.written().size());
    }
}
