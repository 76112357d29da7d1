/*
 * Reads and deletes heart rate records keyed by user, date and device MAC. queryByDate fetches one
 * device's record for a day. deleteByDate, used by DataManagerFactory.clearTodayDeviceData, drops
 * the whole day for all devices.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.bean.health.HeartRateDataBeanDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 心率数据
 */
public class HeartRateDataBeanManager extends BaseBeanManager<HeartRateDataBean, Long> {

    public HeartRateDataBeanManager(AbstractDao dao) {
        super(dao);
    }

    /**
     * 精确查询
     *
     * @param userId 用户id
     * @param date   日期(yyyy-MM-dd)
     * @param mac    设备Mac
     * @return 任一参数为空或没有记录时为 null
     */
    public HeartRateDataBean queryByDate(String userId, String date, String mac) {
        // Any null or empty key returns null before a query is built.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(mac)) {
            // unique() throws if the table holds two rows for the same user, date and MAC, so one
            // row per device per day is kept.
            return queryBuilder()
                    .where(HeartRateDataBeanDao.Properties.UserId.eq(userId), HeartRateDataBeanDao.Properties.Date.eq(date),
                            HeartRateDataBeanDao.Properties.Mac.eq(mac))
                    .unique();
        }
        return null;
    }

    /**
     * 删除某个日期的数据(用户的所有设备)
     */
    public void deleteByDate(String userId, String date) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date)) {
            // The rows are listed first and then passed to deleteInTx, so the whole day is removed
            // in a single transaction.
            delete(queryBuilder()
                    .where(HeartRateDataBeanDao.Properties.UserId.eq(userId), HeartRateDataBeanDao.Properties.Date.eq(date))
                    .list());
        }
    }
}
