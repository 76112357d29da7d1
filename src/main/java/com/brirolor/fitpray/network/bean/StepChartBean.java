/*
 * Step chart data from Request.getHealthStepGetChart. chart holds one Chart per group, which is an
 * hour, a day or a month according to group_type on that request, and general holds the totals for
 * the whole range. getHealthStepGetGeneral returns a General on its own.
 */
package com.brirolor.fitpray.network.bean;

import java.util.List;

/**
 * 步数图表: 每个分组的合计和整段的合计
 */
public class StepChartBean {
    private List<Chart> chart;
    private General general;

    public List<Chart> getChart() {
        return chart;
    }

    public General getGeneral() {
        return general;
    }

    /**
     * The totals in each group arrive as Strings, while General keeps stepTotal and calorieTotal
     * as ints. distanceTotal is a String in both, so parse it before adding or comparing.
     */
    public static class Chart {
        private String categories;
        private String stepTotal;
        private String calorieTotal;
        private String distanceTotal;
        private int stepAvg;

        public String getCategories() {
            return categories;
        }

        public String getStepTotal() {
            return stepTotal;
        }

        public String getCalorieTotal() {
            return calorieTotal;
        }

        public String getDistanceTotal() {
            return distanceTotal;
        }

        public int getStepAvg() {
            return stepAvg;
        }
    }

    public static class General {
        private int stepTotal;
        private String distanceTotal;
        private int calorieTotal;
        private int stepAvg;
        private int stepCount;

        public int getStepTotal() {
            return stepTotal;
        }

        public String getDistanceTotal() {
            return distanceTotal;
        }

        public int getCalorieTotal() {
            return calorieTotal;
        }

        public int getStepAvg() {
            return stepAvg;
        }

        public int getStepCount() {
            return stepCount;
        }
    }
}
