/*
 * A dial preview category with a name in two languages (name, nameEn) and the thumbnails listed
 * under it. Request.getPreviewDial returns a list of these.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 表盘预览分类
 */
public class DialPreviewBean {
    private String name;
    private String nameEn;
    private List<DialBean> dialList;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public List<DialBean> getDialList() {
        return dialList;
    }

    public static class DialBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
