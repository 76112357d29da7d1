/*
 * One dial shop category: its id, the cName and cNameEn names, and its dials. It is read-only
 * after parsing.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 表盘商城分类及其表盘
 */
public class DialCategoryBean {
    private String cid;
    /**
     * Gson matches field names, so the JSON keys are cName and cNameEn even though the getters
     * start with a lower-case c.
     */
    private String cName;
    private String cNameEn;
    private List<DialDetailBean> dialList;

    public String getCid() {
        return cid;
    }

    public String getcName() {
        return cName;
    }

    public String getcNameEn() {
        return cNameEn;
    }

    public List<DialDetailBean> getDialList() {
        return dialList;
    }
}
