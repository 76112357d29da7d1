/*
 * The daily ranking response type. The outer class has no fields of its own; each user's row is a
 * DataBean.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 每日步数排行
 */
public class DailyRankingBean {

    /**
     * One ranking row holding nickname, level name, step total and two like counts. Only the two
     * like counts have setters, so they are the only values that can change after parsing.
     */
    public static class DataBean {
        private String nickname;
        private String level_name;
        private int step_total;
        private int get_good;
        private int give_good;

        public String getNickname() {
            return nickname;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getStep_total() {
            return step_total;
        }

        public int getGet_good() {
            return get_good;
        }

        public void setGet_good(int get_good) {
            this.get_good = get_good;
        }

        public int getGive_good() {
            return give_good;
        }

        public void setGive_good(int give_good) {
            this.give_good = give_good;
        }
    }
}
