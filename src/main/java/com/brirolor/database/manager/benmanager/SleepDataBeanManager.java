/*
 * Reads and deletes sleep segment records keyed by user, date and device MAC. queryByDate returns
 * one device's record for a day. deleteByDate clears the day for every device and is called from
 * DataManagerFactory.clearTodayDeviceData.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.SleepDataBean;
import com.brirolor.database.bean.health.SleepDataBeanDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 睡眠分段数据
 */
public class SleepDataBeanManager extends BaseBeanManager<SleepDataBean, Long> {

    public SleepDataBeanManager(AbstractDao dao) {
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
    public SleepDataBean queryByDate(String userId, String date, String mac) {
        // A null or empty key makes the method return null with no database access.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(mac)) {
            // unique() throws if more than one row matches, so a user, day and MAC must map to one
            // record at most.
            return queryBuilder()
                    .where(SleepDataBeanDao.Properties.UserId.eq(userId), SleepDataBeanDao.Properties.Date.eq(date),
                            SleepDataBeanDao.Properties.Mac.eq(mac))
                    .unique();
        }
        return null;
    }

    /**
     * 删除某个日期的数据(用户的所有设备)
     */
    public void deleteByDate(String userId, String date) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date)) {
            // Leaving the MAC out of the filter removes the day's records from all devices, in one
            // transaction.
            delete(queryBuilder()
                    .where(SleepDataBeanDao.Properties.UserId.eq(userId), SleepDataBeanDao.Properties.Date.eq(date))
                    .list());
        }
    }
}
