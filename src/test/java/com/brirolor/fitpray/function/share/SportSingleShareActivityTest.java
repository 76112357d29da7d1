/*
 * Records three sports for the phone user, opens the indoor running history and taps its share
 * icon. The share card must show the newest indoor run with its distance, time, pace and calories.
 * Sharing must save the card to the media store and hand that image to the system chooser.
 */
package com.brirolor.fitpray.function.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.sport.SportHistoryActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.sportmodule.SportTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/** The latest indoor run, shared from the sport history as a card to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class SportSingleShareActivityTest {

    /**
     * Reads the text of the TextView with this id on the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void latestIndoorRunGoesToTheShareSheet() {
        SportTestData.phoneReady();
        SpUtils.saveJsonData("key_user_info", Collections.singletonMap("nickname", "Amina"));
        // These are the two indoor runs with sport mode 3; the one with 6000, 2100 and 380 is the
        // one the card must show.
        SportTestData.record(3, 2, 7, 4000, 1500, 250);
        SportTestData.record(3, 1, 7, 6000, 2100, 380);
        SportTestData.record(2, 0, 7, 20000, 3600, 400); // a ride, later: not an indoor run

        // the history's list index 2 is indoor running, sport mode 3
        SportHistoryActivity history = Robolectric.buildActivity(SportHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SportHistoryActivity.class).putExtra("value", 2)).setup().get();
        Tap.on(history.findViewById(R.id.health_history_measure_img));
        Intent card = shadowOf(history).getNextStartedActivity();
        assertEquals(SportSingleShareActivity.class.getName(), card.getComponent().getClassName());
        // The history passes its sport mode on to the card.
        assertEquals(3, card.getIntExtra("sportMode", -1));

        SportSingleShareActivity share = Robolectric.buildActivity(SportSingleShareActivity.class, card).setup().get();
        assertEquals("Amina", text(share, R.id.sport_share_user_name_tv));
        assertEquals("Indoor running", text(share, R.id.sport_share_mode_tv));
        // 6000 shows as 6.00, divided by 1000 to two decimals, and 2100 is read as seconds and
        // shown as 00:35:00.
        assertEquals("6.00", text(share, R.id.sport_share_distance_tv));
        assertEquals("00:35:00", text(share, R.id.sport_share_time_tv));
        // 2100 seconds over 6 gives 350 seconds per kilometre, shown as 5 minutes 50 seconds.
        assertEquals("5'50''", text(share, R.id.sport_share_pace_tv)); // 35 min over 6 km
        assertEquals("380", text(share, R.id.sport_share_calorie_tv));

        // the media store takes the card's picture (its first row), which the share sheet is given
        shadowOf(share.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        // Sharing inserts the card into the media store and starts the chooser with the new uri.
        Tap.on(share.findViewById(R.id.share_btn));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
    }
}
