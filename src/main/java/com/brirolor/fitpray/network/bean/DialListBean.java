package com.brirolor.fitpray.network.bean;

/**
 * 在线表盘列表
 */
public class DialListBean {

    public static class DataBean {
        private String thumb;
        private String alias;
        private String alias_en;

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
