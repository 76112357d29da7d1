/*
 * A page of dials the user owns, shaped like DialListBean with last_page and data. Each entry also
 * has a title, the dial file link bin_file and its bin_size.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 已拥有的表盘(分页); DataBean.id 为拥有记录 id, dial_id 为表盘 id
 */
public class MyDialListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The same entry type is returned alone by Request.getOwnerDetail and as a list by
     * postPayOrder.
     */
    public static class DataBean {
        private long id;
        private long dial_id;
        private String title;
        private String thumb;
        private String alias;
        private String alias_en;
        private long bin_size;
        private String bin_file;

        public long getId() {
            return id;
        }

        public long getDial_id() {
            return dial_id;
        }

        public String getTitle() {
            return title;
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

        public long getBin_size() {
            return bin_size;
        }

        public String getBin_file() {
            return bin_file;
        }
    }
}
