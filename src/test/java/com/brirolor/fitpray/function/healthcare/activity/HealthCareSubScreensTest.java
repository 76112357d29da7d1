/*
 * Checks the screens that health care hands over to, and the friend flows across two accounts,
 * against BackendRule's in-process backend. The first test opens each item of the title bar's more
 * menu, the invite footer card and a friend's shown-data link, checking which activity each
 * starts. It then drives the access settings and rebuilds that screen to see the saved choice. The
 * second test reads my QR code, then logs in as another account that invites me after a refused
 * account and a refused scan. Finally it logs back in as me to agree to the invitation and remove
 * him. The login set in AppConfig before a screen is built decides which account that screen acts
 * as.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ailiwean.core.helper.ImgparseHelper;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.device.ScanCodeActivity;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Health care: the sub-screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareSubScreensTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null for a position that is not laid out, which the waits below test for.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void moreMenuInviteCardAndShownDataOpenTheirScreens() {
        UUIDLoginBean me = backend.login("me@example.org", "secret1");
        AppConfig.getInstance().setLoginInfo(me);
        String mum = backend.server().accounts().create("mum@example.org", "secret1").uid;
        backend.server().health().addFriend(me.getUid(), mum, "Mum");
        ActivityController<HealthCareActivity> controller = Robolectric.buildActivity(HealthCareActivity.class).setup();
        HealthCareActivity care = controller.get();
        ShadowActivity shadow = shadowOf(care);
        RecyclerView list = care.findViewById(R.id.health_care_friend_recycler);
        // With one friend the list has three items; row 2, the invite footer, must be laid out
        // before it is tapped.
        backend.idleUntil(() -> list.getAdapter().getItemCount() == 3 && row(list, 2) != null);

        // The menu items and the screens they should start, matched by index.
        int[] items = {R.id.health_care_pop_member_management, R.id.health_care_pop_qr_code, R.id.health_care_pop_explanation};
        Class<?>[] screens = {MemberManagementActivity.class, HealthCareQrCodeActivity.class, FunctionExplanationActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The menu is opened again each round, because picking an item dismisses it.
            Tap.on(care.findViewById(R.id.title_bar_right_img));
            PopupWindow more = shadowOf(app).getLatestPopupWindow();
            assertTrue(more.isShowing());
            Tap.on(more.getContentView().findViewById(items[i]));
            assertFalse(more.isShowing());
            // getNextStartedActivity takes the intent off the queue, so each round sees only its
            // own start.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // the card after the friends (in the adapter's footer) invites
        Tap.on(((ViewGroup) row(list, 2)).getChildAt(0));
        assertEquals(InviteFriendActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // a friend's "set shown data" hands her on
        Tap.on(row(list, 1));
        // With her card selected, the shown-data link acts on her.
        Tap.on(care.findViewById(R.id.health_care_set_show_data_tv));
        Intent access = shadow.getNextStartedActivity();
        assertEquals(FriendAccessSettingActivity.class.getName(), access.getComponent().getClassName());
        // The friend travels as the serializable extra value, and the same intent starts the
        // settings screen below.
        assertEquals(mum, ((FriendInfoBean) access.getSerializableExtra("value")).getFriendUid());
        controller.pause().stop().destroy();

        // what of my day Mum may see: all at first; hiding the position is saved
        ActivityController<FriendAccessSettingActivity> settings = Robolectric.buildActivity(FriendAccessSettingActivity.class, access).setup();
        CheckBox position = settings.get().findViewById(R.id.friend_access_position_cb);
        // The box stays disabled until the settings have loaded from the backend.
        backend.idleUntil(position::isEnabled);
        assertTrue(position.isChecked());
        assertTrue(((CheckBox) settings.get().findViewById(R.id.friend_access_hr_cb)).isChecked());
        Tap.on(position);
        // await with 2 waits for a second request to this path, and the tap's save is that one,
        // sent as a POST.
        BackendServer.Received saved = backend.await("api/friend/access", 2);
        assertEquals("POST", saved.method);
        // Each kind of data goes under its own key as a string, 0 for hidden and 1 for shown.
        assertEquals("0", saved.params.get("guardLocus"));
        assertEquals("1", saved.params.get("healthStep"));
        settings.pause().stop().destroy();
        // A rebuilt screen shows the box unchecked, so the choice outlived the first screen.
        settings = Robolectric.buildActivity(FriendAccessSettingActivity.class, access).setup();
        CheckBox reopened = settings.get().findViewById(R.id.friend_access_position_cb);
        backend.idleUntil(reopened::isEnabled);
        assertFalse(reopened.isChecked());
        settings.pause().stop().destroy();
    }

    @Test
    public void inviteByScanningMyCodeThenAgreeAndRemove() {
        UUIDLoginBean me = backend.login("me@example.org", "secret1");
        UUIDLoginBean dad = backend.login("dad@example.org", "secret1");
        // The second account is given a nickname on the backend, so member management has a name
        // to show.
        backend.server().accounts().byUid(dad.getUid()).info.put("nickname", "Dad");

        // my code
        AppConfig.getInstance().setLoginInfo(me);
        ActivityController<HealthCareQrCodeActivity> qr = Robolectric.buildActivity(HealthCareQrCodeActivity.class).setup();
        assertEquals("Account number:" + me.getUid(), text(qr.get().getWindow().getDecorView(), R.id.health_care_qr_code_uid_tv));
        ImageView code = qr.get().findViewById(R.id.health_care_qr_code_img);
        // The link is decoded from the shown bitmap, as a scanning phone would read it.
        String link = ImgparseHelper.INSTANCE.parseBitmap(((BitmapDrawable) code.getDrawable()).getBitmap()).getText();
        qr.pause().stop().destroy();

        // Dad scans it on his phone and invites me; a code that is not an account is refused
        AppConfig.getInstance().setLoginInfo(dad);
        // Camera permission is granted before the invite screen, whose title bar opens the
        // scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<InviteFriendActivity> invite = Robolectric.buildActivity(InviteFriendActivity.class).setup();
        InviteFriendActivity inviteActivity = invite.get();
        EditText account = inviteActivity.findViewById(R.id.invite_friend_account_et);
        // A uid with no account: the send shows the backend's no-such-account toast, and the
        // screen stays open.
        account.setText("99999");
        Tap.on(inviteActivity.findViewById(R.id.invite_friend_send_btn));
        backend.idleUntil(() -> "no such account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(inviteActivity.isFinishing());
        Tap.on(inviteActivity.findViewById(R.id.title_bar_right_img));
        // The scanner is started for a result, so the test feeds scans back through receiveResult.
        Intent scan = shadowOf(inviteActivity).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // A scan that is not the app's code is refused with the wrong-QR toast.
        shadowOf(inviteActivity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", "LE?00:11:22:33:44:55"));
        assertEquals(app.getString(R.string.text_wrong_qrcode), ShadowToast.getTextOfLatestToast());
        shadowOf(inviteActivity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", link));
        // My link fills the account field with my uid.
        assertEquals(me.getUid(), account.getText().toString());
        Tap.on(inviteActivity.findViewById(R.id.invite_friend_send_btn));
        // The second invite request, after the refused 99999, names me.
        assertEquals(me.getUid(), backend.await("api/friend/invite", 2).params.get("friend_uid"));
        backend.idleUntil(inviteActivity::isFinishing);
        invite.pause().stop().destroy();

        // I agree in member management, then remove him
        AppConfig.getInstance().setLoginInfo(me);
        ActivityController<MemberManagementActivity> members = Robolectric.buildActivity(MemberManagementActivity.class).setup();
        RecyclerView list = members.get().findViewById(R.id.member_management_recycler);
        backend.idleUntil(() -> row(list, 0) != null);
        assertEquals("Dad", text(row(list, 0), R.id.item_member_name_tv));
        assertEquals(app.getString(R.string.health_care_member_invites_you), text(row(list, 0), R.id.item_member_status_tv));
        Tap.on(row(list, 0).findViewById(R.id.item_member_agree_tv));
        assertEquals(dad.getUid(), backend.await("api/friend/agree").params.get("friend_uid"));
        // Agreeing makes the list load again; the wait needs that second list request and his row
        // showing membership in place of the invitation.
        backend.idleUntil(() -> backend.received("api/friend/list").size() == 2 && row(list, 0) != null
                && "Member for 1 d".equals(text(row(list, 0), R.id.item_member_status_tv)));
        // The agree action is hidden once he is a member.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_member_agree_tv).getVisibility());

        Tap.on(row(list, 0).findViewById(R.id.item_member_delete_tv));
        // Deleting asks for confirmation, and clickable taps the dialog's confirm text through its
        // clickable ancestor.
        Tap.on(HealthCareActivityTest.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.text_confirm)));
        assertEquals(dad.getUid(), backend.await("api/friend/delete").params.get("friend_uid"));
        // With him gone the member list is empty, and its empty text shows.
        backend.idleUntil(() -> members.get().findViewById(R.id.member_management_empty_tv).getVisibility() == View.VISIBLE);
        members.pause().stop().destroy();
    }
}
