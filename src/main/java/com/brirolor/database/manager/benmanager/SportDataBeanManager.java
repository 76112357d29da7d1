package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.bean.health.SportDataBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 运动记录
 */
public class SportDataBeanManager extends BaseBeanManager<SportDataBean, Long> {

    public SportDataBeanManager(AbstractDao dao) {
        super(dao);
    }

    /**
     * 查询还未计入累计步数的记录
     *
     * @param userId 用户id
     * @return userId 为空时为 null
     */
    public List<SportDataBean> queryNotAdd(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            return queryBuilder()
                    .where(SportDataBeanDao.Properties.UserId.eq(userId), SportDataBeanDao.Properties.IsAdd.eq(false))
                    .list();
        }
        return null;
    }

    /**
     * 查询某一天某种运动的记录, 按开始时间排序
     *
     * @param userId    用户id
     * @param date      日期(yyyy-MM-dd)
     * @param sportMode 运动类型
     * @return userId 或 date 为空时为 null
     */
    public List<SportDataBean> queryByDateAndMode(String userId, String date, int sportMode) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(date)) {
            return queryBuilder()
                    .where(SportDataBeanDao.Properties.UserId.eq(userId), SportDataBeanDao.Properties.Date.eq(date),
                            SportDataBeanDao.Properties.SportMode.eq(sportMode))
                    .orderAsc(SportDataBeanDao.Properties.StartTime)
                    .list();
        }
        return null;
    }

    /**
     * 查询startDate到toDate之间(含两端)某种运动的记录, 按日期与开始时间排序
     *
     * @param userId    用户id
     * @param sportMode 运动类型
     * @param startDate 日期(yyyy-MM-dd)
     * @param toDate    日期(yyyy-MM-dd)
     * @return 任一日期或 userId 为空时为 null
     */
    public List<SportDataBean> queryModeBetweenDate(String userId, int sportMode, String startDate, String toDate) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(toDate)) {
            return queryBuilder()
                    .where(SportDataBeanDao.Properties.UserId.eq(userId), SportDataBeanDao.Properties.SportMode.eq(sportMode),
                            SportDataBeanDao.Properties.Date.between(startDate, toDate))
                    .orderAsc(SportDataBeanDao.Properties.Date, SportDataBeanDao.Properties.StartTime)
                    .list();
        }
        return null;
    }
}
