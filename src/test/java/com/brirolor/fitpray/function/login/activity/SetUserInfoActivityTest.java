/*
 * Drives the profile wizard that follows registration, from the name through the height, then the
 * data storage screen. It checks the profile fields the server received, the values kept in
 * SpUtils, and the start of MainActivity. The account is created through backend.login before the
 * wizard opens. Each step is moved forward with the next button, and one test walks the whole
 * chain in order. Tear-down clears collected activities and the AppConfig login info, as in
 * RegisterActivityTest.
 */
package com.brirolor.fitpray.function.login.activity;

import static com.brirolor.fitpray.function.login.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.base.activity.PickPicture;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/** The profile wizard after registration, then the data storage choice, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        // Closes every activity the collector still holds, so a wizard or storage screen does not
        // carry over into the next test.
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    /**
     * Every wizard page advances through the same next_btn; invalid input keeps the page and shows
     * a toast instead.
     */
    private static void next(SetUserInfoActivity activity) {
        Tap.on(activity.findViewById(R.id.next_btn));
    }

    @Test
    public void wizardUploadsTheProfileThenStorageChoiceOpensMain() throws Exception {
        // backend.login creates the account on the server and returns the login info the app
        // needs, so the wizard can upload with its authcode.
        AppConfig.getInstance().setLoginInfo(backend.login("new@example.org", "secret12"));
        AccountEndpoints.Account account = backend.server().accounts().byEmail("new@example.org");
        SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class).setup().get();
        // Runs the tasks the wizard posted while starting, before any field is typed.
        shadowOf(Looper.getMainLooper()).idle();

        // Name (a short one is refused) and an avatar from the camera, cropped.
        type(activity, R.id.user_name_et, "Ami");
        // "Ami" has three characters and is refused; "Amina" passes on the next try.
        next(activity);
        assertEquals(activity.getString(R.string.text_nickname_too_short), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_name_et, "Amina");
        Tap.on(activity.findViewById(R.id.user_info_avatar_img));
        // Item 0 of the avatar chooser dialog is the camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PickPicture.pick(activity, 40, 30);
        // The chosen avatar is written to a file, and its path is kept under key_user_head_path.
        assertTrue(new File((String) SpUtils.getData("key_user_head_path", "")).isFile());
        next(activity);

        // Gender: woman.
        Tap.on(activity.findViewById(R.id.woman_ll));
        next(activity);

        // Birthday: the wheels start twenty years back at today's month and day.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and the English locale keeps the digits
        // ASCII. The string is built before next so it matches the wheels' starting value.
        String birthday = String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR) - 20, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        next(activity);

        // Weight: the ruler starts at 30 kg; 25 steps to the left give 55 kg.
        float step = 10 * activity.getResources().getDisplayMetrics().density;
        // Dragging 25.5 marks to the left moves the ruler from 30 to 55 kg; the extra half mark
        // lands between two marks.
        Tap.drag(activity.findViewById(R.id.select_weight_ruler_view), -25.5f * step, 0);
        assertEquals("55", ((TextView) activity.findViewById(R.id.weight_tv)).getText().toString());
        next(activity);

        // Height: confirmed as it starts, 170 cm.
        assertEquals("170", ((TextView) activity.findViewById(R.id.cmnumber_tv)).getText().toString());
        Tap.on(activity.findViewById(R.id.confirm_btn));

        // Waits for the profile upload, then for the wizard to close itself.
        backend.await("api/member/info");
        backend.idleUntil(activity::isFinishing);
        assertEquals("Amina", account.info.get("nickname"));
        // A woman is sent as sex 2.
        assertEquals(2, account.info.get("sex"));
        assertEquals(birthday, account.info.get("birthday"));
        assertEquals(55, account.info.get("weight"));
        assertEquals(170, account.info.get("stature"));
        // The wizard also sends institution 1.
        assertEquals(1, account.info.get("institution"));
        // The profile is also cached locally under key_user_info.
        assertEquals(170, SpUtils.getShareData("key_user_info", UserInfoBean.class).getStature());

        // Data storage: nothing chosen is refused; the network choice is kept and the main screen opens.
        Intent storage = shadowOf(activity).getNextStartedActivity();
        // The wizard starts the storage screen with value 1 in the intent.
        assertEquals(1, storage.getIntExtra("value", 0));
        DataStorageActivity storageActivity = Robolectric.buildActivity(DataStorageActivity.class, storage).setup().get();
        Tap.on(storageActivity.findViewById(R.id.data_storage_confirm_btn));
        // Confirming with no choice shows a toast and changes nothing.
        assertEquals(storageActivity.getString(R.string.msg_select_data_storage), ShadowToast.getTextOfLatestToast());
        Tap.on(storageActivity.findViewById(R.id.data_storage_network_rb));
        Tap.on(storageActivity.findViewById(R.id.data_storage_confirm_btn));
        assertEquals(DataStorageType.NETWORK, AppConfig.getInstance().getDataStorageType());
        // The network choice is kept as 2 under key_data_storage_type, next to the AppConfig
        // value.
        assertEquals(2, SpUtils.getData("key_data_storage_type", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(storageActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
