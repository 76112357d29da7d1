/*
 * One page of the online dial list: last_page gives the highest page number, and each DataBean
 * carries a dial's id, thumbnail and two names. Values come only from parsing, as there are no
 * setters.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 在线表盘列表
 */
public class DialListBean {
    /**
     * Last page number as sent by the server.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String thumb;
        private String alias;
        private String alias_en;

        public long getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAlias() {
            return alias;
        }

        public String getAlias_en() {
            return alias_en;
        }
    }
}
