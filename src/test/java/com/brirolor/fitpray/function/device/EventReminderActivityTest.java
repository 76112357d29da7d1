package com.brirolor.fitpray.function.device;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Event reminders, opened from the device tab; each change goes to the watch stand-in, which ACKs it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReminderActivityTest {
    private WatchScreens screens;
    private EventReminderActivity reminders;

    @Before
    public void setUp() {
        screens = new WatchScreens(1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0x04);
        reminders = screens.open("Event reminder", EventReminderActivity.class);
        // the app asks what the watch supports, then for the list with that answer
        assertArrayEquals(frame(0x13, 0x00), screens.command());
        screens.watch.send(frame(0x13, 0x00, 0x07, 0xFF));
        assertArrayEquals(frame(0x13, 0x01, 0x07, 0xFF), screens.command());
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void watchListShownThenSwitchedAndDeleted() {
        // 12 reminders (a body of 132 bytes): take medicine every day at 07:30 and 12:00, on; then 08:00 on Mondays, off
        int[] body = new int[132];
        for (int i = 0; i < 12; i++) {
            body[i * 11 + 3] = i % 11 + 1;
            body[i * 11 + 4] = i == 0 ? 0xFF : 0x02;
            int[] times = i == 0 ? new int[]{7, 30, 12, 0, 0xFF, 0xFF} : new int[]{8, 0, 0xFF, 0xFF, 0xFF, 0xFF};
            System.arraycopy(times, 0, body, i * 11 + 5, 6);
        }
        screens.watch.send(frame(0x13, 0x01, body));
        RecyclerView list = reminders.findViewById(R.id.event_reminder_recycler);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("[Take medicine, 07:30、12:00, Every day, true]", card(list, 0));
        assertEquals("[Read, 08:00, Mon, false]", card(list, 1));

        View first = list.getLayoutManager().findViewByPosition(0);
        assertArrayEquals(frame(0x13, 0x02, 0, 0, 0, 1, 0xFE, 7, 30, 12, 0, 0xFF, 0xFF),
                screens.sent(() -> Tap.on(first.findViewById(R.id.event_reminder_enable_cb))));
        assertEquals("Setting success", ShadowToast.getTextOfLatestToast());
        assertEquals("[Take medicine, 07:30、12:00, Every day, false]", card(list, 0));

        Tap.on(reminders.findViewById(R.id.event_reminder_edit_btn));
        View second = list.getLayoutManager().findViewByPosition(1);
        // the reminder to delete is named by its type
        assertArrayEquals(frame(0x13, 0x03, 0, 0, 0, 2),
                screens.sent(() -> Tap.on(second.findViewById(R.id.event_reminder_delete_img))));
        assertArrayEquals(frame(0x13, 0x01, 0x07, 0xFF), screens.command());
        screens.watch.send(frame(0x13, 0x01));
        assertEquals(View.VISIBLE, reminders.findViewById(R.id.event_reminder_empty_ll).getVisibility());
        assertFalse(reminders.findViewById(R.id.event_reminder_edit_btn).isEnabled());
    }

    @Test
    public void reminderAddedWithItsTypeUpToThreeTimesAndRepeatDays() {
        screens.watch.send(frame(0x13, 0x01));
        Tap.on(reminders.findViewById(R.id.event_reminder_empty_add_ll));
        EventReminderSettingActivity setting = WatchScreens.start(reminders, EventReminderSettingActivity.class);
        View confirm = setting.findViewById(R.id.title_bar_right_tv);
        Tap.on(confirm);
        assertEquals("Choose an event", ShadowToast.getTextOfLatestToast());

        Tap.on(setting.findViewById(R.id.reminder_setting_type_rl));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.reminder_select_read_tv));
        assertEquals("Read", text(setting, R.id.reminder_setting_type_tv));
        Tap.on(confirm);
        assertEquals("Add a time", ShadowToast.getTextOfLatestToast());

        addTime(setting, 7, 30);
        addTime(setting, 12, 0);
        addTime(setting, 7, 30);
        assertEquals("This time is already set", ShadowToast.getTextOfLatestToast());
        addTime(setting, 21, 15);
        Tap.on(setting.findViewById(R.id.reminder_setting_add_time_img));
        assertEquals("At most 3 times", ShadowToast.getTextOfLatestToast());
        RecyclerView times = setting.findViewById(R.id.reminder_setting_time_recycler);
        Tap.on(times.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_reminder_setting_time_tv));
        pickTime(6, 45);
        Tap.on(times.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_reminder_setting_time_delete_img));
        assertEquals("[06:45, 21:15]", shownTimes(times));

        // every day, then not on Sundays
        Tap.on(setting.findViewById(R.id.reminder_setting_repeat_rl));
        Dialog repeat = ShadowDialog.getLatestDialog();
        Tap.on(repeat.findViewById(R.id.select_repeat_everyday_cb));
        Tap.on(repeat.findViewById(R.id.select_repeat_sunday_cb));
        assertFalse(((CheckBox) repeat.findViewById(R.id.select_repeat_everyday_cb)).isChecked());
        Tap.on(repeat.findViewById(R.id.select_repeat_confirm_tv));
        assertEquals("Mon、Tue、Wed、Thu、Fri、Sat", text(setting, R.id.reminder_setting_repeat_tv));

        assertArrayEquals(frame(0x13, 0x02, 0, 0, 0, 2, 0x7F, 6, 45, 21, 15, 0xFF, 0xFF), screens.sent(() -> Tap.on(confirm)));
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(reminders).receiveResult(setting.getIntent(), Activity.RESULT_OK, null);
        assertArrayEquals(frame(0x13, 0x01, 0x07, 0xFF), screens.command());
    }

    private static void addTime(Activity setting, int hour, int minute) {
        Tap.on(setting.findViewById(R.id.reminder_setting_add_time_img));
        pickTime(hour, minute);
    }

    private static void pickTime(int hour, int minute) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((LoopView) sheet.findViewById(R.id.dial_fun_select_above_loop)).setCurrentPosition(hour);
        ((LoopView) sheet.findViewById(R.id.dial_fun_select_below_loop)).setCurrentPosition(minute);
        Tap.on(sheet.findViewById(R.id.dial_fun_select_confirm_tv));
    }

    private static String shownTimes(RecyclerView times) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < times.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) times.getLayoutManager().findViewByPosition(i).findViewById(R.id.item_reminder_setting_time_tv)).getText().toString());
        }
        return shown.toString();
    }

    private static String card(RecyclerView list, int position) {
        View card = list.getLayoutManager().findViewByPosition(position);
        List<Object> shown = new ArrayList<>();
        for (int id : new int[]{R.id.event_reminder_type_tv, R.id.event_reminder_time_tv, R.id.event_reminder_repeat_tv}) {
            shown.add(((TextView) card.findViewById(id)).getText());
        }
        shown.add(((CheckBox) card.findViewById(R.id.event_reminder_enable_cb)).isChecked());
        return shown.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
