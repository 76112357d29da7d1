/*
 * Drives the watch phone book screen through Robolectric. The first test adds contacts by hand and
 * imports them from a stub contacts provider, then checks sorting, search and the letter index.
 * The second test seeds stored contacts, sets and clears the SOS contact, and checks the frames
 * and file that the sync button sends to the watch. Both tests share one WatchScreens per test,
 * which opens the screens and records what reaches the watch. The contacts are stored in SpUtils
 * under "key_select_contact", which the screen reads when it opens and writes when a contact
 * changes.
 */
package com.brirolor.fitpray.function.contact;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.contact.bean.ContactBean;
import com.brirolor.fitpray.function.device.WatchScreens;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone book of the watch, opened from the device tab (contacts and SOS supported).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private WatchScreens screens;

    @Before
    public void setUp() {
        // Without this grant the import path has no access to the phone's contacts, so the
        // provider registered later would never be queried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screens = new WatchScreens(1, 0, 1, 1, 0, 0, 0x10, 0, 0, 0x01, 0);
    }

    @After
    public void tearDown() {
        // Closes the screens opened by the test so the next test starts from a fresh WatchScreens.
        screens.close();
    }

    @Test
    public void addedByHandOrImportedThenSortedSearchedAndIndexed() {
        ContactActivity contacts = screens.open("Phone book", ContactActivity.class);
        // With nothing stored, the empty-list hint is visible.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.contact_no_data_tv).getVisibility());

        AlertDialog dialog = addDialog(contacts);
        EditText name = dialog.findViewById(R.id.dialog_add_contact_name_et);
        EditText num = dialog.findViewById(R.id.dialog_add_contact_num_et);
        name.setText("Al i"); // a space: the whole input is refused
        assertEquals("", name.getText().toString());
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(contacts.getString(R.string.contact_add_can_not_null), ShadowToast.getTextOfLatestToast());
        name.setText("abcdefghijklmnopqrstuvwxyzabcde"); // 31 bytes
        num.setText("123");
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The name is checked before the number, so the number "123" is valid here and only the
        // name is refused.
        assertEquals(contacts.getString(R.string.contact_add_name_too_long), ShadowToast.getTextOfLatestToast());
        // "张三" is 6 bytes in UTF-8, short enough to pass, so the 21-digit number is what is
        // refused next.
        name.setText("张三");
        num.setText("123456789012345678901");
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(contacts.getString(R.string.contact_add_num_too_long), ShadowToast.getTextOfLatestToast());
        // A refused entry leaves the dialog open, so the same fields can be edited again.
        assertTrue(dialog.isShowing());
        num.setText("789");
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // Bo and Al are added after 张三 and out of order, so the later list order shows that the
        // screen sorts.
        add(contacts, "Bo", "45");
        add(contacts, "Al", "123");

        // the phone's contacts: Cy with two numbers, one per row
        MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        rows.addRow(new Object[]{"Cy", "555-01"});
        rows.addRow(new Object[]{"Cy", "556"});
        // Registering under the contacts authority routes the select screen's queries to the stub,
        // which returns both rows.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Provider(rows));
        tapInPopup(contacts, R.id.address_book_ll);
        SelectContactActivity select = WatchScreens.start(contacts, SelectContactActivity.class);
        ListView phoneList = select.findViewById(R.id.select_contact_list);
        // The two rows with the same name become one entry, the dash in "555-01" is dropped and
        // the numbers are joined by ", ".
        assertEquals("Cy\n55501, 556", phoneList.getAdapter().getItem(0));
        phoneList.setItemChecked(0, true);
        Tap.on(select.findViewById(R.id.title_bar_right_tv));
        assertTrue(select.isFinishing());
        // Hands the select screen's result back to the phone book as if it had started that screen
        // for a result.
        shadowOf(contacts).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        ListView list = contacts.findViewById(R.id.contact_list);
        // Only the first number of each contact is shown, and 张三 sorts last because it is indexed
        // under Z.
        assertEquals("[Al 123, Bo 45, Cy 55501, 张三 789]", shown(list));
        SearchView search = contacts.findViewById(R.id.contact_search_view);
        search.setQuery("5", false); // numbers
        // Both Bo (45) and Cy (55501, 556) match "5" by number. Al (123) and 张三 (789) do not.
        assertEquals("[Bo 45, Cy 55501]", shown(list));
        search.setQuery("AL", false); // names, any case
        assertEquals("[Al 123]", shown(list));
        search.setQuery("", false);

        // the index: Z (张 is zhang) and a letter no one has
        View sideBar = contacts.findViewById(R.id.contact_sidebar);
        // Index 25 is Z, which jumps the list to 张三 at position 3.
        touch(sideBar, 25);
        assertEquals(3, list.getSelectedItemPosition());
        touch(sideBar, 3);
        // D has no contacts, so the selection stays where it was.
        assertEquals(3, list.getSelectedItemPosition());
    }

    @Test
    public void sosContactSetAndClearedThenTheListSyncedAsTheContactFile() throws Exception {
        Map<String, ContactBean> stored = new HashMap<>();
        for (String[] c : new String[][]{{"Bo", "45"}, {"张三", "789"}, {"Al", "123"}}) {
            // Keys are name plus number, such as "Al123", which storedContacts() later looks up.
            stored.put(c[0] + c[1], new ContactBean(c[0], c[1]));
        }
        SpUtils.saveJsonData("key_select_contact", stored);
        ContactActivity contacts = screens.open("Phone book", ContactActivity.class);
        ListView list = contacts.findViewById(R.id.contact_list);
        assertEquals("[Al 123, Bo 45, 张三 789]", shown(list));

        View star = list.getChildAt(0).findViewById(R.id.item_contact_sos_img);
        // Tapping the star on the first row (Al) sends 0x02 0x14, then the name length 2 and "Al",
        // then the number length 3 and "123".
        assertArrayEquals(frame(0x02, 0x14, 2, 'A', 'l', 3, '1', '2', '3'), screens.sent(() -> Tap.on(star)));
        assertEquals(contacts.getString(R.string.setting_success_text), ShadowToast.getTextOfLatestToast());
        assertTrue(storedContacts().get("Al123").isSos());
        // A long press clears the SOS contact, and the frame carries zero lengths for both the
        // name and the number.
        assertArrayEquals(frame(0x02, 0x14, 0, 0), screens.sent(() -> {
            star.performLongClick();
            TestWatch.idle();
        }));
        assertFalse(storedContacts().get("Al123").isSos());

        // with no SOS contact the watch's is cleared first, then the file goes
        assertArrayEquals(frame(0x02, 0x14, 0, 0), screens.sent(() -> Tap.on(contacts.findViewById(R.id.contact_sync_iv))));
        byte[] file = screens.receiveFile(4, 1);
        // count, 0, then per contact: offset (2 bytes, low first), name bytes, number length; then the texts
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // For example, Al sits at offset 0 with a 2-byte name and a 3-byte number. Bo sits at
        // offset 5 because "Al123" is 5 bytes, and 张三 sits at offset 9 after "Bo45". The name of
        // 张三 is 6 UTF-8 bytes.
        payload.write(new byte[]{3, 0, 0, 0, 2, 3, 5, 0, 2, 2, 9, 0, 6, 3});
        payload.write("Al123Bo45张三789".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The file is the 16-byte MD5 digest of the payload followed by the payload itself.
        expected.write(MessageDigest.getInstance("MD5").digest(payload.toByteArray()));
        expected.write(payload.toByteArray());
        assertArrayEquals(expected.toByteArray(), file);
        assertEquals(contacts.getString(R.string.contact_synchronize_success), ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog addDialog(Activity contacts) {
        // The add entry sits in the popup opened by the add icon, and it opens the add dialog.
        tapInPopup(contacts, R.id.add_contact_ll);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void add(Activity contacts, String name, String num) {
        AlertDialog dialog = addDialog(contacts);
        ((EditText) dialog.findViewById(R.id.dialog_add_contact_name_et)).setText(name);
        ((EditText) dialog.findViewById(R.id.dialog_add_contact_num_et)).setText(num);
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void tapInPopup(Activity contacts, int id) {
        Tap.on(contacts.findViewById(R.id.contact_add_iv));
        // The popup is not part of the activity's views, so the entry is found in the latest popup
        // window's content view.
        Tap.on(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    private static String shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ContactBean bean = (ContactBean) list.getAdapter().getItem(i);
            // Only the first number is used, which keeps each row to a single comparable string.
            rows.add(bean.getName() + " " + bean.getNumList().get(0));
        }
        return rows.toString();
    }

    /** A finger on the index at the n-th of its 27 letters (A..Z, #). */
    private static void touch(View sideBar, int n) {
        // Aims at the middle of the n-th of 27 equal bands. For example, with a height of 270 and
        // n = 25, y = 270 × 25.5 / 27 = 255.
        float y = sideBar.getHeight() * (n + 0.5f) / 27;
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        // Runs the work posted by the touch, such as the list's jump, before the caller asserts.
        TestWatch.idle();
    }

    private static Map<String, ContactBean> storedContacts() {
        // Reads back the map that the screen stores under the same key that setUp's test data was
        // saved with.
        return SpUtils.getShareData("key_select_contact", new TypeToken<HashMap<String, ContactBean>>() {
        }.getType());
    }

    /** The phone's contacts provider with the given phone rows. */
    private static class Provider extends ContentProvider {
        private final Cursor rows;

        Provider(Cursor rows) {
            this.rows = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each query returns the same cursor, whatever the URI, projection or selection.
            return rows;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
