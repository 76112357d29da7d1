/*
 * Step records from Request.getHealthStepGetHistory, one Data per record with its time, step
 * count, calorie value and distance string.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 步数记录; insertTime 为秒
 */
public class StepHistoryBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Seconds held in an int, so multiply by 1000L before building millisecond times.
         */
        private int insertTime;
        private int step;
        private int calorie;
        private String distance;

        public int getInsertTime() {
            return insertTime;
        }

        public int getStep() {
            return step;
        }

        public int getCalorie() {
            return calorie;
        }

        public String getDistance() {
            return distance;
        }
    }
}
