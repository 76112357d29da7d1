/*
 * Holds one group of the monthly sport history list: the month's first day, that month's records,
 * and an expand flag that starts collapsed.
 */
package com.brirolor.fitpray.function.sport.bean;

import com.brirolor.database.bean.SportDataBean;

import java.util.List;

/**
 * 运动历史月列表的一组：月份第一天（yyyy-MM-dd）和这个月的记录，可展开
 */
public class SportHistoryMonthBean {
    private final String date;
    private final List<SportDataBean> sportDataBeanList;
    /**
     * The only field that can change after construction; it is toggled through setExpand.
     */
    private boolean expand = false;

    public SportHistoryMonthBean(String date, List<SportDataBean> sportDataBeanList) {
        this.date = date;
        this.sportDataBeanList = sportDataBeanList;
    }

    public String getDate() {
        return date;
    }

    public List<SportDataBean> getSportDataBeanList() {
        return sportDataBeanList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
