/*
 * Runs one Robolectric scenario through the recitation page. A fake media-store provider supplies
 * three audio rows. The page imports them after a confirm dialog and a granted audio permission,
 * then the test plays, skips, auto-advances, reorders and deletes them. The observable state is
 * the page's views plus the SpUtils entries for the playing item, the sequence code and the saved
 * list. The steps must keep their order, since each assertion depends on the list and playback
 * position left by the one before.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.click;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.idle;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.prayer.KoranEditActivity;
import com.brirolor.fitpray.function.prayer.PrayerTestSupport;
import com.brirolor.fitpray.function.prayer.bean.KoranBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** Recitation audio found on the phone, played, and the list edited. */
@RunWith(RobolectricTestRunner.class)
public class KoranFragmentTest {
    /**
     * A new instance comes with each test instance under JUnit. The test opens it and tearDown
     * closes it.
     */
    private final PrayerTestSupport app = new PrayerTestSupport();

    /** The phone's media store: two music files and a ringtone. */
    public static class Media extends ContentProvider {
        /**
         * Returning true marks the provider as created, so Robolectric can hand queries to it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, selection and sort order, and names its columns after whatever
            // projection the caller passes. Each row carries six values, so a projection of any
            // other length makes addRow throw.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, "Al-Fatiha", "Reciter A", "11", 60000, "/sdcard/Music/fatiha.mp3"});
            // Differs from the music rows only in its first value (0 against 1). It is the row the
            // import leaves out, so two rows reach the list.
            c.addRow(new Object[]{0, "Ring", "Phone", "12", 3000, "/sdcard/Ringtones/ring.ogg"});
            // Its 30000 is what later shows as the "00:30" end time, although the shadow player
            // registers 60000 ms for both files.
            c.addRow(new Object[]{1, "Al-Ikhlas", "Reciter B", "13", 30000, "/sdcard/Music/ikhlas.mp3"});
            return c;
        }

        /**
         * This and the other write methods only satisfy ContentProvider's abstract methods; the
         * scenario relies on query alone.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Depth-first search for the first TextView whose text equals the label. It returns null when
     * none matches, so a renamed dialog button surfaces as a NullPointerException at the caller.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920 before asking for the holder, because
     * RecyclerView binds holders only during layout. A position outside the laid-out rows gives a
     * null holder and so a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the resource id the row's play icon drawable was created from, to compare with
     * R.mipmap.ic_play or ic_pause.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_koran_play_iv)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Name of the KoranBean stored under "key_koran_play"; it fails with a NullPointerException if
     * nothing has been stored.
     */
    private static String playing() {
        return SpUtils.getShareData("key_koran_play", KoranBean.class).getName();
    }

    @Test
    public void audioFoundOnThePhoneIsListedPlayedAndEdited() {
        // Routes every MediaStore query in this test to the Media provider above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        for (String file : new String[]{"/sdcard/Music/fatiha.mp3", "/sdcard/Music/ikhlas.mp3"}) {
            // MediaInfo(60000, 0) gives each music file a 60 s duration and no preparation delay,
            // so playback starts on the next idle.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file)),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        MainActivity main = app.open();
        View page = app.page(KoranFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rcv_koran);

        // Nothing listed yet: the buttons do nothing, coming back from Edit reloads nothing.
        click(page.findViewById(R.id.ivPlay));
        click(page.findViewById(R.id.ivNext));
        click(page.findViewById(R.id.ivBefore));
        click(page.findViewById(R.id.tvEdit));
        // The Edit click's started activity is captured so a result can be handed back to the
        // page; with nothing saved yet, the count stays 0.
        Intent edit = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(0, list.getAdapter().getItemCount());

        // Import: confirm, then the permission asked by the fragment comes back to it.
        click(page.findViewById(R.id.tv_add));
        // The import click opens a dialog; clicking its "Confirm" label leads to the permission
        // request.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_AUDIO", request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // The grant is delivered by hand, with 0 meaning PERMISSION_GRANTED, so the fragment's
        // callback runs and the provider is queried.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Al-Fatiha", text(row(list, 0), R.id.item_koran_name_tv));
        assertEquals("Reciter B", text(row(list, 1), R.id.item_koran_author_tv));

        // Row 1 is Al-Ikhlas.
        row(list, 1).performClick();
        idle();
        assertEquals("Al-Ikhlas", text(page, R.id.tvName));
        assertEquals("00:30", text(page, R.id.tvEndTime));
        assertEquals(R.mipmap.ic_pause, shadowOf(((android.widget.ImageView) page.findViewById(R.id.ivPlay)).getDrawable()).getCreatedFromResId());
        // Next from the last row (1) wraps to the first (0), Al-Fatiha.
        click(page.findViewById(R.id.ivNext));
        assertEquals("Al-Fatiha", playing());
        assertEquals("Al-Fatiha", text(page, R.id.tvName));
        assertEquals("01:00", text(page, R.id.tvEndTime));
        // The row that was playing falls back to the play icon.
        assertEquals(R.mipmap.ic_play, icon(row(list, 1)));
        // it ends after its own 60 s, not the 30 s of the one before, and the next starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Al-Fatiha", text(page, R.id.tvName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Al-Ikhlas", text(page, R.id.tvName));
        assertEquals("00:30", text(page, R.id.tvEndTime));
        assertEquals(R.mipmap.ic_play, icon(row(list, 0)));
        assertEquals(R.mipmap.ic_pause, icon(row(list, 1)));
        // Previous from row 1 steps to row 0, Al-Fatiha.
        click(page.findViewById(R.id.ivBefore));
        assertEquals("Al-Fatiha", text(page, R.id.tvName));
        assertEquals(R.mipmap.ic_play, icon(row(list, 1)));
        // One press of the sequence button gives mode 1, announced by a toast.
        click(page.findViewById(R.id.ivSequence));
        assertEquals("Repeat list", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SpUtils.getData("key_sequence_code", 0));

        // Edit: move the second to the top, delete the (now) second, save.
        click(page.findViewById(R.id.tvEdit));
        edit = shadowOf(main).getNextStartedActivity();
        // Built from the captured intent, so the editor receives the same extras the page sent.
        KoranEditActivity editor = Robolectric.buildActivity(KoranEditActivity.class, edit).setup().get();
        RecyclerView rows = editor.findViewById(R.id.rcv_koran_edit);
        // Moves Al-Ikhlas to the top, giving the order Al-Ikhlas, Al-Fatiha.
        row(rows, 1).findViewById(R.id.ivTop).performClick();
        // Row 1 is now Al-Fatiha; the delete waits for the popup's confirm.
        row(rows, 1).findViewById(R.id.ivDel).performClick();
        PrayerTestSupport.popup().findViewById(R.id.confirm_tv).performClick();
        click(editor.findViewById(R.id.tvSave));
        assertTrue(editor.isFinishing());
        List<KoranBean> saved = SpUtils.getShareData("key_koran_list_save", new TypeToken<List<KoranBean>>() {
        }.getType());
        assertEquals(1, saved.size());
        assertEquals("Al-Ikhlas", saved.get(0).getName());
        // Even with RESULT_CANCELED, returning now reloads the saved one-item list, whereas the
        // earlier return with nothing saved changed nothing.
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
