/*
 * Checks that event-reminder type codes map back to their EventReminderType, and checks the text,
 * shape and pictures that EventReminderUtils gives a type, under a plain Application context.
 */
package com.brirolor.fitpray.function.device.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.enums.EventReminderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until MyApp is in the build
public class EventReminderUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedTypeCodeGivesItsTextAndPictures() {
        // Each type's code must map back to that same type, so no two types can share a code.
        for (EventReminderType type : EventReminderType.values()) {
            // A reminder read back from the watch keeps only the code; the screens map it back.
            assertEquals(type, EventReminderType.valueOf(type.getReminderType()));
        }
        // Sports goes through the same code round trip before its resources are checked, as a
        // reminder read back from the watch would.
        EventReminderType sports = EventReminderType.valueOf(EventReminderType.SPORTS.getReminderType());
        assertEquals(context.getString(R.string.sport_title), EventReminderUtils.getTypeStr(context, sports));
        assertEquals(R.drawable.shape_yellow5_corner16, EventReminderUtils.getTypeBgDrawable(sports));
        assertEquals(R.mipmap.bg_event_reminder_sports, EventReminderUtils.getTypeBgImg(sports));
        assertEquals(R.mipmap.img_event_reminder_sports_enabled, EventReminderUtils.getEnabledTypeImg(sports));
    }

    @Test
    public void typesThatShareABackgroundAndTheUnsetCode() {
        // Learning and meditation give one and the same background picture.
        assertEquals(EventReminderUtils.getTypeBgImg(EventReminderType.LEARNING),
                EventReminderUtils.getTypeBgImg(EventReminderType.MEDITATION));
        // Eat-breakfast's shape is checked on its own, apart from the sports set above.
        assertEquals(R.drawable.shape_green15_corner16, EventReminderUtils.getTypeBgDrawable(EventReminderType.EAT_BREAKFAST));
        // 0 is "no type chosen" in EventReminderSettingActivity's confirm check.
        assertNull(EventReminderType.valueOf(0));
    }
}
