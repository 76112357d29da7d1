package com.brirolor.fitpray.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void startFlowValuesReadBackWithTheirDefaults() {
        // First start: nothing saved, the defaults the callers pass come back.
        assertTrue((Boolean) SpUtils.getData("key_privacy_show_statement", true));
        assertEquals(5000, (int) SpUtils.getData("step_target", 5000));
        assertNull(SpUtils.getShareData("key_login_info", UUIDLoginBean.class));
        assertNull(SpUtils.getShareData("DEVICE_INFO", DeviceBean.class));

        SpUtils.saveData("key_privacy_show_statement", false);
        SpUtils.saveData("key_last_login_time", 1714600000000L);
        SpUtils.saveData("beforeTime", "10");
        // The login answer as the backend sends it.
        SpUtils.saveJsonData("key_login_info", new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean("AA:BB:CC:DD:4D:57", "W1", true));

        // Read back from the preferences file the app uses.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mtwearsp", Context.MODE_PRIVATE)
                .getBoolean("key_privacy_show_statement", true));
        assertFalse((Boolean) SpUtils.getData("key_privacy_show_statement", true));
        assertEquals(1714600000000L, (long) SpUtils.getData("key_last_login_time", 0L));
        assertEquals("10", SpUtils.getData("beforeTime", "5"));
        UUIDLoginBean login = SpUtils.getShareData("key_login_info", UUIDLoginBean.class);
        assertEquals("42", login.getUid());
        assertEquals("token", login.getAuthcode());
        DeviceBean device = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        assertEquals("AA:BB:CC:DD:4D:57", device.getMac());
        assertEquals("W1", device.getName());
        assertTrue(device.isBind());

        SpUtils.clearShareData("DEVICE_INFO"); // unbind / cancel account
        assertNull(SpUtils.getShareData("DEVICE_INFO", DeviceBean.class));
    }

    @Test
    public void listsAndStringsRoundTrip() {
        SpUtils.saveJsonData("notification_app_list", Arrays.asList("com.a", "com.b"));
        List<String> list = SpUtils.getShareData("notification_app_list", new TypeToken<List<String>>() {
        }.getType());
        assertEquals(Arrays.asList("com.a", "com.b"), list);
        assertEquals("", SpUtils.getString("locale_language", ""));
        SpUtils.saveString("locale_language", "ar");
        assertEquals("ar", SpUtils.getString("locale_language", ""));
    }
}
