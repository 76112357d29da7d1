/*
 * Runs the NFC card screens through one long scenario on a main screen with a bound watch
 * connected, built fresh in setUp and closed in tearDown. The list is opened from the device tab's
 * grid, its empty state and description link are checked, and then a blank card is generated on
 * the main looper's clock up to 100%. The confirm dialog hands over to the edit screen, and the
 * card list is checked twice: once through NfcActivity.getCardList and once as the raw preference
 * string. A last pass leaves the list while a generation is half done.
 */
package com.brirolor.fitpray.function.device.nfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.device.NfcDescriptionActivity;
import com.brirolor.fitpray.function.device.WatchScreens;
import com.brirolor.fitpray.function.device.bean.NfcCardBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NFC cards, opened from the device tab: the description, a blank card generated, named and given a
 * cover, the list kept.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcActivityTest {
    private WatchScreens screens;

    @Before
    public void setUp() {
        // The eleven values are the watch's feature report from frame byte 9 on, as WatchScreens
        // reads it; every byte its javadoc names for a feature is 0 here.
        screens = new WatchScreens(1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0);
    }

    @After
    public void tearDown() {
        // Destroys the main screen if it is still alive and finishes the collected activities, so
        // no screen carries into the next test.
        screens.close();
    }

    @Test
    public void blankCardGeneratedNamedCoveredAndKept() {
        NfcActivity nfc = screens.open("NFC", NfcActivity.class);
        assertEquals(View.VISIBLE, nfc.findViewById(R.id.nfc_card_empty_tv).getVisibility());
        Tap.on(nfc.findViewById(R.id.title_bar_right_tv));
        // Only checks that the title bar's right text starts the description screen; that screen
        // is not used further.
        WatchScreens.start(nfc, NfcDescriptionActivity.class);

        Tap.on(nfc.findViewById(R.id.nfc_add_card_btn));
        TextView generating = nfc.findViewById(R.id.generate_blank_tv);
        assertEquals("Generating a blank card...0%", generating.getText().toString());
        TestWatch.idleFor(3000); // 2 % every 0.1 s after half a second
        // By the rate in the comment above, 3 s leaves 2.5 s of steps, which is 25 steps of 2 %,
        // about 50 %; the pattern accepts anything from 10 to 99, so scheduling slack cannot fail
        // it.
        assertTrue(generating.getText().toString().matches("Generating a blank card\\.\\.\\.[1-9][0-9]%"));
        // Eight seconds in all passes the 0.5 s + 50 steps × 0.1 s = 5.5 s that a full run to 100
        // % takes.
        TestWatch.idleFor(5000);
        assertEquals("Generating a blank card...100%", generating.getText().toString());
        Tap.on(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.nfc_blank_generated_confirm_tv));
        // Confirming the dialog closes the list, and the edit screen for the new card is started
        // in its place.
        assertTrue(nfc.isFinishing());

        EditNfcCardActivity edit = WatchScreens.start(nfc, EditNfcCardActivity.class);
        EditText name = edit.findViewById(R.id.edit_nfc_card_name_et);
        // A newly generated card is offered under a default name.
        assertEquals("Blank card", name.getText().toString());
        name.setText("Office");
        RecyclerView covers = edit.findViewById(R.id.edit_nfc_card_cover_recycler);
        // Position 7 in the cover grid is stored as cover 7 and shows the creative2 picture.
        Tap.on(covers.getLayoutManager().findViewByPosition(7));
        ImageView cover = edit.findViewById(R.id.edit_nfc_card_cover_img);
        assertEquals(R.mipmap.img_nfc_cover_creative2, shadowOf(cover.getDrawable()).getCreatedFromResId());
        Tap.on(edit.findViewById(R.id.title_bar_right_tv));
        // The list serialises to one entry holding the typed name and the chosen cover index.
        assertEquals("[{\"cardName\":\"Office\",\"cover\":7}]", new Gson().toJson(NfcActivity.getCardList()));

        // back on the list, the card is edited again
        nfc = WatchScreens.start(edit, NfcActivity.class);
        RecyclerView cards = nfc.findViewById(R.id.nfc_card_recycler);
        View card = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Office", ((TextView) card.findViewById(R.id.item_nfc_card_name_tv)).getText().toString());
        Tap.on(card);
        // Tapping a listed card reopens the edit screen on that card.
        edit = WatchScreens.start(nfc, EditNfcCardActivity.class);
        ((EditText) edit.findViewById(R.id.edit_nfc_card_name_et)).setText("");
        Tap.on(edit.findViewById(R.id.title_bar_right_tv));
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("Enter a card name", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_nfc_card_name_et)).setText("Gym");
        Tap.on(edit.findViewById(R.id.title_bar_right_tv));
        assertTrue(edit.isFinishing());
        // Saving an edited card replaces its entry: the stored preference still holds one card,
        // now named Gym, with cover 7 kept.
        assertEquals("[{\"cardName\":\"Gym\",\"cover\":7}]", SpUtils.getString(Constants.KEY_NFC_CARD_LIST, null));

        // leaving while a card is generated ends the generation
        ActivityController<NfcActivity> leaving = Robolectric.buildActivity(NfcActivity.class).setup();
        Tap.on(leaving.get().findViewById(R.id.nfc_add_card_btn));
        TestWatch.idleFor(1000);
        leaving.pause().stop().destroy();
        // The 6 s idle runs past the 5.5 s a full generation needs, so any step still posted after
        // the destroy runs inside the test.
        TestWatch.idleFor(6000);
    }
}
