/*
 * Looks up a user's single all-history step record through the base query builder.
 */
package com.brirolor.database.manager.benmanager;

import android.text.TextUtils;

import com.brirolor.database.bean.health.AllHistoryStepBean;
import com.brirolor.database.bean.health.AllHistoryStepBeanDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 用户的累计步数与阶位
 */
public class AllHistoryStepBeanManager extends BaseBeanManager<AllHistoryStepBean, Long> {

    /**
     * The raw DAO is stored unchecked by the base class and must be the AllHistoryStepBeanDao for
     * the Properties below to match.
     */
    public AllHistoryStepBeanManager(AbstractDao dao) {
        super(dao);
    }

    /**
     * @param userId 用户id
     * @return userId 为空或还没有记录时为 null
     */
    public AllHistoryStepBean query(String userId) {
        // unique() throws if more than one row has this userId, so the table must hold at most one
        // record per user.
        if (!TextUtils.isEmpty(userId)) {
            return queryBuilder()
                    .where(AllHistoryStepBeanDao.Properties.UserId.eq(userId))
                    .unique();
        }
        return null;
    }
}
