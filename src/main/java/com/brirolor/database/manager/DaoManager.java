/*
 * Opens the app's one greenDAO database and keeps a shared session in static fields. init must run
 * before getDaoSession, which returns null until then. Every manager built by DataManagerFactory
 * reads that session.
 */
package com.brirolor.database.manager;

import android.content.Context;

import com.brirolor.database.bean.health.DaoMaster;
import com.brirolor.database.bean.health.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 打开 greenDAO 数据库, MyApp.onCreate 中调用 init
 */
public class DaoManager {
    private static final String DB_NAME = "fitpray.db";

    private static DaoMaster.OpenHelper helper;
    private static DaoSession daoSession;

    /**
     * 打开数据库(表不存在时建表); 再次调用时关闭之前打开的
     */
    public static void init(Context context) {
        // Closing the previous helper keeps a second init from leaving the old connection open.
        if (helper != null) {
            helper.close();
        }
        helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            // createAllTables with true uses IF NOT EXISTS, so only missing tables are created;
            // existing tables keep their rows and their columns unchanged.
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // 升级时保留用户数据, 只建新增的表
                DaoMaster.createAllTables(db, true);
            }
        };
        // getWritableDb opens or creates the file right away, so init does disk I/O on the calling
        // thread.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
