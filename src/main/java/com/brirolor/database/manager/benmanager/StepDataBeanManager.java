/*
 * Wraps greenDAO queries over step records, each keyed by user, date string and device MAC, on top
 * of the generic manager in BaseBeanManager. Each query method first checks that every key string
 * is non-empty and returns null without querying otherwise, so callers must handle null as well as
 * an empty list. Date filters work on the stored text, so the yyyy-MM-dd format must be kept for
 * range and pattern matches to line up.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepDataBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 步数数据
 */
public class StepDataBeanManager extends BaseBeanManager<StepDataBean, Long>  {


    /**
     * The queries below use StepDataBeanDao.Properties, so the dao given here is expected to be
     * the StepDataBeanDao.
     */
    public StepDataBeanManager(AbstractDao dao) {
        super(dao);
    }

    /**
     * 精确查询
     *
     * @param userId 用户id
     * @param date   日期(yyyy-MM-dd)
     * @param mac    设备Mac
     * @return
     */
    public StepDataBean queryByDate(String userId, String date, String mac) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(mac)) {
            // unique() returns null when no row matches and throws when more than one row shares
            // this user, date and MAC, so those three fields together act as a unique key.
            return queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.Date.eq(date),
                            StepDataBeanDao.Properties.Mac.eq(mac))
                    .unique();
        }
        return null;
    }

    /**
     * 查询startDate到toDate之间的
     *
     * @param userId     用户id
     * @param startDate  日期(yyyy-MM-dd)
     * @param toDate     日期(yyyy-MM-dd)
     * @param mac        设备Mac
     * @return
     */
    public List<StepDataBean> queryBetweenDate(String userId, String startDate, String toDate, String mac) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(toDate) && !TextUtils.isEmpty(mac)) {
            // between is inclusive at both ends and compares the date text; with zero-padded
            // yyyy-MM-dd, text order matches calendar order, so both the range and the ascending
            // sort follow the calendar.
            return queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.Date.between(startDate, toDate),
                            StepDataBeanDao.Properties.Mac.eq(mac))
                    .orderAsc(StepDataBeanDao.Properties.Date)
                    .list();
        }
        return null;
    }

    /**
     * 模糊查询
     */
    public List<StepDataBean> fuzzyByDate(String userId, String time, String mac) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(time) && !TextUtils.isEmpty(mac)) {
            // time is wrapped in % wildcards, so a partial string such as a year-month prefix
            // matches every day containing it; a % or _ inside time also acts as a wildcard.
            return queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.Date.like("%" + time + "%"),
                            StepDataBeanDao.Properties.Mac.eq(mac))
                    .list();
        }
        return null;
    }

    /**
     * 查询所有未上传的基本数据
     *
     * @param userId
     * @param mac    设备mac地址
     * @return
     */
    public List<StepDataBean> queryNotUpload(String userId, String mac) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mac)) {
            // Only rows with IsUpload false and StorageType equal to 2 are returned;
            // never-uploaded rows of any other storage type are left out.
            return queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.IsUpload.eq(false), StepDataBeanDao.Properties.StorageType.eq(2), StepDataBeanDao.Properties.Mac.eq(mac))
                    .list();
        }
        return null;
    }

    /**
     * 查询所有未更新的数据
     * 其实就是isUpdate 为 false 的
     * @param userId
     * @param mac    设备mac地址
     * @return
     */
    public List<StepDataBean> queryNotUpdate(String userId, String mac) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mac)) {
            return queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.IsUpdate.eq(false), StepDataBeanDao.Properties.Mac.eq(mac))
                    .list();
        }
        return null;
    }

    /**
     * 删除某个日期的数据
     *
     * @param userId
     * @param time
     */
    public void deleteByDate(String userId, String time) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(time)) {
            // Unlike the queries above, this matches on user and date only, so that day's records
            // for every device are deleted.
            delete(queryBuilder()
                    .where(StepDataBeanDao.Properties.UserId.eq(userId), StepDataBeanDao.Properties.Date.eq(time))
                    .list());
        }
    }
}
