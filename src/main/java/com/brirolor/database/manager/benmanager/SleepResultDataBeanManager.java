/*
 * Stores sleep results, where one day can hold several periods, so a record is identified by user,
 * date, device MAC and its start and end time. queryDataExist tells whether a given period is
 * already saved. deleteByDate clears every period of one day for all devices and is called from
 * DataManagerFactory.clearTodayDeviceData.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.SleepResultDataBean;
import com.brirolor.database.bean.health.SleepResultDataBeanDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 睡眠结果数据, 一天可有多段
 */
public class SleepResultDataBeanManager extends BaseBeanManager<SleepResultDataBean, Long> {

    public SleepResultDataBeanManager(AbstractDao dao) {
        super(dao);
    }

    /**
     * 查询这一段睡眠是否已保存
     *
     * @param userId    用户id
     * @param date      日期(yyyy-MM-dd)
     * @param mac       设备Mac
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 任一字符串参数为空或没有记录时为 null
     */
    public SleepResultDataBean queryDataExist(String userId, String date, String mac, int startTime, int endTime) {
        // Only the string keys are checked. startTime and endTime are ints and are matched exactly
        // as given, 0 included.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(mac)) {
            // A period stored twice for the same device would make this unique() throw, so each
            // five-field combination must appear once at most.
            return queryBuilder()
                    .where(SleepResultDataBeanDao.Properties.UserId.eq(userId), SleepResultDataBeanDao.Properties.Date.eq(date),
                            SleepResultDataBeanDao.Properties.Mac.eq(mac), SleepResultDataBeanDao.Properties.StartTime.eq(startTime),
                            SleepResultDataBeanDao.Properties.EndTime.eq(endTime))
                    .unique();
        }
        return null;
    }

    /**
     * 删除某个日期的数据(用户的所有设备)
     */
    public void deleteByDate(String userId, String date) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date)) {
            // The filter ignores MAC, start time and end time, so every period of that day from
            // every device is deleted in one transaction.
            delete(queryBuilder()
                    .where(SleepResultDataBeanDao.Properties.UserId.eq(userId), SleepResultDataBeanDao.Properties.Date.eq(date))
                    .list());
        }
    }
}
