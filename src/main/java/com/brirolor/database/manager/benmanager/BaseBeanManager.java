/*
 * Wraps one greenDAO DAO with basic write and read calls. Subclasses build filtered queries on
 * queryBuilder and remove what those queries find through delete(List).
 */
package com.brirolor.database.manager.benmanager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 一种记录的增删改查, 子类加上按条件的查询
 *
 * @param <T> 实体
 * @param <K> 主键
 */
public class BaseBeanManager<T, K> {
    private final AbstractDao<T, K> mDao;

    /**
     * The raw AbstractDao is stored as AbstractDao<T, K> without a check, so a DAO for another
     * entity compiles but fails at run time.
     */
    public BaseBeanManager(AbstractDao dao) {
        mDao = dao;
    }

    /**
     * 没有 id 时插入, 有 id 时替换这一条
     */
    public void saveOrUpdate(T item) {
        mDao.insertOrReplace(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void update(List<T> list) {
        // The InTx variants run the whole list in one transaction, so either every item is written
        // or none is.
        mDao.updateInTx(list);
    }

    public void delete(List<T> list) {
        mDao.deleteInTx(list);
    }

    public List<T> queryAll() {
        return mDao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
