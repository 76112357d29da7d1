/*
 * Checks that AppConfig writes login info and the data storage type through to the SpUtils
 * preferences and reads them back once its in-memory copy is dropped. It also checks that the
 * stored skin value is mapped on read rather than returned as is. The @After resets both values
 * because the singleton outlives each test.
 */
package com.brirolor.fitpray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @After
    public void forget() {
        // AppConfig outlives the test's application.
        AppConfig.getInstance().setLoginInfo(null);
        AppConfig.getInstance().setDataStorageType(0);
    }

    @Test
    public void settingsTheStartReadsComeBackFromThePreferences() {
        AppConfig config = AppConfig.getInstance();
        config.setLoginInfo(new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        config.setDataStorageType(2);
        // Setting login info also stores a login flag, and the storage type is stored as its raw
        // int.
        assertTrue((Boolean) SpUtils.getData("key_is_login", false));
        assertEquals(2, (int) SpUtils.getData("key_data_storage_type", 0));

        config.setLoginInfo(null); // drops the copy in memory: the next read is from the preferences
        assertEquals("42", config.getLoginInfo().getUid());
        assertEquals("token", config.getLoginInfo().getAuthcode());
        // The stored 2 maps back to DataStorageType.NETWORK, whose type is again 2.
        assertEquals(DataStorageType.NETWORK, config.getDataStorageType());
        assertEquals(2, config.getDataStorageType().getType()); // what a synced record keeps

        // With nothing stored, the skin type is 0.
        assertEquals(0, config.getSkinType());
        SpUtils.saveData("skin_type", 3); // a light skin
        // A stored 3 reads back as 1, so getSkinType maps the stored value rather than returning
        // it unchanged.
        assertEquals(1, config.getSkinType());
    }
}
