/*
 * Checks the permission list and its detail page, with only the camera granted up front. The list
 * shows seven rows with a granted or to-set state, and a tapped row opens the detail for its
 * permission. The detail's action opens the app's system settings when no rationale is due, and
 * shows the system request when one is. Granting the permission and resuming the list updates its
 * row.
 */
package com.brirolor.fitpray.function.setting.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.base.activity.WebViewActivity;
import com.brirolor.fitpray.ble.TestWatch;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Permissions listed with their state; the detail page requests the permission or opens the app settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
    }

    /**
     * Reads the text of the TextView with this id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView lays out only the rows on screen, so the list is scrolled and the looper idled
     * before the row is looked up; otherwise findViewByPosition can return null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestWatch.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listShowsGrantedStateAndDetailRequestsOrOpensSettings() {
        // The grant comes before setup so the list reads it on its first build.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.permission_recyclerview);
        String granted = activity.getString(R.string.text_granted);
        String notGranted = activity.getString(R.string.text_permission_setting);
        String[] titles = activity.getResources().getStringArray(R.array.permission_title_arr);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(titles[6], text(row(list, 6), R.id.item_permission_title_tv));
        assertEquals(granted, text(row(list, 6), R.id.item_permission_state_tv));
        // Row 3 is not granted, so it shows the prompt to open settings instead.
        assertEquals(notGranted, text(row(list, 3), R.id.item_permission_state_tv));

        Tap.on(row(list, 3));
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The row passes its permission to the detail page as the "value" extra.
        assertEquals(Manifest.permission.READ_CONTACTS, open.getStringExtra("value"));
        PermissionDetailActivity detail = Robolectric.buildActivity(PermissionDetailActivity.class, open).setup().get();
        assertEquals(detail.getString(R.string.permission_detail_read_contact_title), text(detail.getWindow().getDecorView(), R.id.permission_detail_reason_title_tv));

        // Never asked (or denied for good): the app's settings page.
        Tap.on(detail.findViewById(R.id.permission_detail_go_setting_ll));
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own package.
        assertEquals("package:" + detail.getPackageName(), settings.getDataString());
        // Denied once: the system prompt.
        shadowOf(detail.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        Tap.on(detail.findViewById(R.id.permission_detail_go_setting_ll));
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        // The privacy link on the detail page opens the in-app web view.
        Tap.on(detail.findViewById(R.id.permission_detail_read_privacy_tv));
        assertEquals(WebViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Granted there: the list shows it on return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The list reads permission states again on resume, so pausing and resuming is enough to
        // show the new grant.
        controller.pause().resume();
        assertEquals(granted, text(row(list, 3), R.id.item_permission_state_tv));
    }
}
