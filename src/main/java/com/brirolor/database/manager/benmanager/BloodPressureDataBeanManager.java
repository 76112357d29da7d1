/*
 * Reads and deletes blood pressure records keyed by user, date and device MAC. queryByDate returns
 * the single record of one device on one day. deleteByDate clears one day across all devices, as
 * DataManagerFactory.clearTodayDeviceData does.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.BloodPressureDataBean;
import com.brirolor.database.bean.health.BloodPressureDataBeanDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 血压数据
 */
public class BloodPressureDataBeanManager extends BaseBeanManager<BloodPressureDataBean, Long> {

    public BloodPressureDataBeanManager(AbstractDao dao) {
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
    public BloodPressureDataBean queryByDate(String userId, String date, String mac) {
        // TextUtils.isEmpty is true for null as well as empty strings, so both return null here
        // without a query.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(mac)) {
            // unique() throws when more than one row matches, so each user, date and MAC
            // combination must hold one record at most.
            return queryBuilder()
                    .where(BloodPressureDataBeanDao.Properties.UserId.eq(userId), BloodPressureDataBeanDao.Properties.Date.eq(date),
                            BloodPressureDataBeanDao.Properties.Mac.eq(mac))
                    .unique();
        }
        return null;
    }

    /**
     * 删除某个日期的数据(用户的所有设备)
     */
    public void deleteByDate(String userId, String date) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date)) {
            // The MAC is not part of this filter, so records of every device for that day are
            // collected and then deleted together in one transaction.
            delete(queryBuilder()
                    .where(BloodPressureDataBeanDao.Properties.UserId.eq(userId), BloodPressureDataBeanDao.Properties.Date.eq(date))
                    .list());
        }
    }
}
