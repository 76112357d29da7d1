/*
 * Drives the user info screen against the BackendRule server, checking that each edited field
 * reaches the account record and that the profile is written to a connected TestWatch. setUp logs
 * in and seeds the account, open waits until the backend's nickname is shown, and tearDown
 * finishes every activity and clears the login. Each field is changed through its own dialog or
 * screen, then the title bar's right button uploads the result. Two more tests check the default
 * height and weight in imperial units and a saved language that is not in the list.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.PickPicture;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.device.bean.LanguageDTO;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.Utils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The user info screen: edit every field, confirm uploads them and sends them to the watch. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * JUnit creates a new backend for each test, so accounts and received requests never carry
     * over between tests.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    private AccountEndpoints.Account account;

    @Before
    public void setUp() {
        // The account is looked up by the same e-mail used to log in, so changes to account.info
        // are what the screen loads and what the upload overwrites.
        AppConfig.getInstance().setLoginInfo(backend.login("amina@example.org", "secret12"));
        account = backend.server().accounts().byEmail("amina@example.org");
        account.info.put("nickname", "Amina");
        account.info.put("sex", 1);
        account.info.put("birthday", "1990-05-20");
        account.info.put("stature", 170);
        account.info.put("weight", 60);
        account.info.put("institution", 1);
        // Metric units, so height and weight show in cm and kg.
        AppConfig.getInstance().setMetric(true);
    }

    @After
    public void tearDown() {
        // Finishes every activity the collector tracks and logs out, so the next test starts from
        // no screens and no login.
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    private UserInfoActivity open() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView nick = activity.findViewById(R.id.user_info_nick_Tv);
        // The nickname comes from the backend on the first load, so the screen is only returned
        // once it shows "Amina".
        backend.idleUntil(() -> "Amina".contentEquals(nick.getText()));
        return activity;
    }

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first EditText found in child order, or null when the
     * tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editEveryFieldThenConfirmUploadsAndSendsToTheWatch() throws Exception {
        // Presumably resets NotifyWriteUtils' state before a fresh TestWatch connects.
        NotifyWriteUtils.getInstance().restAll();
        TestWatch watch = new TestWatch().connect();
        // As MainActivity and MsgPushService do once the watch's notifications are on.
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        UserInfoActivity activity = open();
        // The title bar, its divider shown, stays a bar and leaves the rows on screen.
        View titleBar = activity.findViewById(R.id.tb_title);
        // The bar must have some height and take less than a quarter of the window's height.
        assertTrue(titleBar.getHeight() > 0 && titleBar.getHeight() < titleBar.getRootView().getHeight() / 4);
        assertEquals(activity.getString(R.string.text_man), text(activity, R.id.user_info_sex_tv));

        // Avatar from the gallery, cropped.
        Tap.on(activity.findViewById(R.id.user_info_avatar_img));
        // Item 1 of the avatar dialog is the gallery choice; PickPicture then supplies a 60 by 40
        // image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PickPicture.pick(activity, 60, 40);
        // The cropped avatar's path is saved under key_user_head_path, and the file must exist
        // there.
        assertTrue(new File((String) SpUtils.getData("key_user_head_path", "")).isFile());

        // Nickname.
        Tap.on(activity.findViewById(R.id.user_info_nick_iv));
        AlertDialog nickDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(nickDialog.getWindow().getDecorView()).setText("Amina B");
        Tap.on(nickDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Amina B", text(activity, R.id.user_info_nick_Tv));

        // Sex: woman, through the handler.
        Tap.on(activity.findViewById(R.id.user_info_sex_rl));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The sex choice goes through a Handler, so the main looper is idled before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_woman), text(activity, R.id.user_info_sex_tv));

        // Birthday.
        Tap.on(activity.findViewById(R.id.user_info_birthday_rl));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January; the upload is checked as 1992-01-15.
        datePicker.updateDate(1992, 0, 15);
        Tap.on(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));

        // Height: 5 steps up on the ruler, confirmed in the bottom dialog.
        float density = activity.getResources().getDisplayMetrics().density;
        Tap.on(activity.findViewById(R.id.user_info_height_rl));
        Dialog heightDialog = ShadowDialog.getLatestDialog();
        // Drags the ruler left by 5.5 steps of 10 dp each; the expected result is 170 + 5 = 175
        // cm.
        Tap.drag(heightDialog.findViewById(R.id.select_height_ruler_view), -5.5f * 10 * density, 0);
        Tap.on(heightDialog.findViewById(R.id.bottom_dialog_confirm_tv));
        assertEquals("175" + activity.getString(R.string.cm_text), text(activity, R.id.user_info_height_tv));

        // Weight: the wheel 2 rows up.
        Tap.on(activity.findViewById(R.id.user_info_weight_rl));
        Dialog weightDialog = ShadowDialog.getLatestDialog();
        // Drags the wheel up by 2.5 rows of 40 dp each; the expected result is 60 + 2 = 62 kg.
        Tap.drag(weightDialog.findViewById(R.id.select_weight_wheel), 0, -2.5f * 40 * density);
        Tap.on(weightDialog.findViewById(R.id.bottom_dialog_confirm_tv));
        assertEquals("62" + activity.getString(R.string.kg_text), text(activity, R.id.user_info_weight_tv));

        // Language: the second of the list, kept for the app.
        Tap.on(activity.findViewById(R.id.rl_setting_language));
        Intent languageIntent = shadowOf(activity).getNextStartedActivity();
        // The started intent is built by hand into a new activity, because Robolectric does not
        // launch started activities by itself.
        LanguageSetActivity language = Robolectric.buildActivity(LanguageSetActivity.class, languageIntent).setup().get();
        ListView list = language.findViewById(R.id.language_set_lv);
        // Clicks position 1, and its id 1, as the ListView would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        List<LanguageDTO> languages = Utils.getLanguageLsit(activity);
        // The saved locale_language must be the language at index 1 of the app's own list.
        assertEquals(languages.get(1).getLanguage(), SpUtils.getString("locale_language", ""));
        assertTrue(language.isFinishing());

        // Confirm.
        Tap.on(activity.findViewById(R.id.title_bar_right_tv));
        backend.await("api/member/info", 2);
        backend.idleUntil(activity::isFinishing);
        // The uploaded values replace the seeded ones: sex goes from 1 to 2, height from 170 to
        // 175 and weight from 60 to 62.
        assertEquals("Amina B", account.info.get("nickname"));
        assertEquals(2, account.info.get("sex"));
        assertEquals("1992-01-15", account.info.get("birthday"));
        assertEquals(175, account.info.get("stature"));
        assertEquals(62, account.info.get("weight"));

        // The watch got the profile (setting 02, key 04): woman, 175 cm, 62 kg.
        byte[] frame;
        // Walks the writes to the watch in order until one is a profile frame that carries 175 cm,
        // skipping other frames the app sends first.
        for (int i = 0; ; i++) {
            frame = watch.awaitWrite(i);
            // Height is 9 bits: byte 10 shifted left by one, plus the top bit of byte 11; for 175
            // = 0b010101111, byte 10 is 87 and the top bit of byte 11 is 1.
            if (frame[4] == 0x02 && frame[6] == 0x04 && ((frame[10] & 0xFF) << 1 | (frame[11] & 0xFF) >> 7) == 175) break;
        }
        // The top bit of byte 9 must be clear for this profile.
        assertEquals(0, (frame[9] >> 7) & 1);
        // Weight is 10 bits: the low 7 bits of byte 11 shifted left by 3, plus the top 3 bits of
        // byte 12; for 62, that is 7 << 3 | 6.
        assertEquals(62, ((frame[11] & 0x7F) << 3) | ((frame[12] & 0xFF) >> 5));
    }

    @Test
    public void unsetHeightAndWeightInImperialUploadTheValuesShown() {
        // Removing stature and weight, with institution 2 and imperial units, makes the screen
        // fall back to its defaults.
        account.info.remove("stature");
        account.info.remove("weight");
        account.info.put("institution", 2);
        AppConfig.getInstance().setMetric(false);
        UserInfoActivity activity = open();
        assertEquals("66" + activity.getString(R.string.unit_inch), text(activity, R.id.user_info_height_tv));
        assertEquals("143" + activity.getString(R.string.unit_lb), text(activity, R.id.user_info_weight_tv));

        Tap.on(activity.findViewById(R.id.title_bar_right_tv));
        backend.await("api/member/info", 2);
        backend.idleUntil(activity::isFinishing);
        // The upload sends the numbers as shown, 66 and 143, not converted back to metric.
        assertEquals(66, account.info.get("stature"));
        assertEquals(143, account.info.get("weight"));
    }

    @Test
    public void aSavedLanguageOutsideTheListOpensWithoutALanguageName() {
        SpUtils.saveString("locale_language", "xx");
        UserInfoActivity activity = open();
        // A locale code that is not in the list leaves the language name empty, while the other
        // fields still load, as the 170 cm height shows.
        assertEquals("", text(activity, R.id.tv_setting_language_tv));
        assertEquals("170" + activity.getString(R.string.cm_text), text(activity, R.id.user_info_height_tv));
    }
}
