/*
 * Hands out one manager per record type, each wrapping the matching DAO from the session that
 * DaoManager opened. Every getter builds a fresh manager on each call, so managers hold no state
 * of their own and all of them share that one session. DaoManager.init must have run first;
 * otherwise getDaoSession returns null and any getter throws a NullPointerException.
 * clearTodayDeviceData combines six of these managers to wipe one day of synced watch data.
 */
package com.brirolor.database.manager;

import com.brirolor.database.manager.benmanager.AllHistoryStepBeanManager;
import com.brirolor.database.manager.benmanager.BloodOxygenDataBeanManager;
import com.brirolor.database.manager.benmanager.BloodPressureDataBeanManager;
import com.brirolor.database.manager.benmanager.HeartRateDataBeanManager;
import com.brirolor.database.manager.benmanager.SleepDataBeanManager;
import com.brirolor.database.manager.benmanager.SleepResultDataBeanManager;
import com.brirolor.database.manager.benmanager.SportDataBeanManager;
import com.brirolor.database.manager.benmanager.StepDataBeanManager;

/**
 * 每种记录的 manager, 用 DaoManager 打开的数据库
 */
public class DataManagerFactory {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final DataManagerFactory instance = new DataManagerFactory();

    private DataManagerFactory() {
    }

    public static DataManagerFactory getInstance() {
        return instance;
    }

    /**
     * A new manager per call is cheap because it only stores the DAO reference, so callers may
     * keep it or drop it.
     */
    public StepDataBeanManager getStepManager() {
        return new StepDataBeanManager(DaoManager.getDaoSession().getStepDataBeanDao());
    }

    public AllHistoryStepBeanManager getAllHistoryStepManager() {
        return new AllHistoryStepBeanManager(DaoManager.getDaoSession().getAllHistoryStepBeanDao());
    }

    public SleepDataBeanManager getSleepManager() {
        return new SleepDataBeanManager(DaoManager.getDaoSession().getSleepDataBeanDao());
    }

    public SleepResultDataBeanManager getSleepResultManager() {
        return new SleepResultDataBeanManager(DaoManager.getDaoSession().getSleepResultDataBeanDao());
    }

    public HeartRateDataBeanManager getHeartRateManager() {
        return new HeartRateDataBeanManager(DaoManager.getDaoSession().getHeartRateDataBeanDao());
    }

    public BloodPressureDataBeanManager getBloodPressureManager() {
        return new BloodPressureDataBeanManager(DaoManager.getDaoSession().getBloodPressureDataBeanDao());
    }

    public BloodOxygenDataBeanManager getBloodOxygenManager() {
        return new BloodOxygenDataBeanManager(DaoManager.getDaoSession().getBloodOxygenDataBeanDao());
    }

    public SportDataBeanManager getSportDataManager() {
        return new SportDataBeanManager(DaoManager.getDaoSession().getSportDataBeanDao());
    }

    /**
     * 删除用户某一天从手表同步的数据(步数, 睡眠, 心率, 血压, 血氧); 运动记录不删
     *
     * @param userId 用户id
     * @param date   日期(yyyy-MM-dd)
     */
    public void clearTodayDeviceData(String userId, String date) {
        // Each deleteByDate skips its work when userId or date is null or empty, so such input
        // makes the whole clear do nothing. The six deletes run as separate transactions, so a
        // failure partway leaves the earlier types already removed. The all-history step total is
        // not touched either.
        getStepManager().deleteByDate(userId, date);
        getSleepManager().deleteByDate(userId, date);
        getSleepResultManager().deleteByDate(userId, date);
        getHeartRateManager().deleteByDate(userId, date);
        getBloodPressureManager().deleteByDate(userId, date);
        getBloodOxygenManager().deleteByDate(userId, date);
    }
}
