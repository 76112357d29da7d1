/*
 * Models one friend's data for the current day as six optional groups, each its own nested class
 * with boxed fields. Callers must null-check twice. First they check the group getter, since a
 * missing item is null. Then they check each boxed field inside it before unboxing, because
 * auto-unboxing a null Integer or Double throws NullPointerException.
 */
package com.brirolor.fitpray.function.healthcare.bean;

/**
 * 亲友当天的数据, 没有的项为 null
 */
public class FriendDailyDataBean {
    private GuardLocus guardLocus;
    private HealthStep healthStep;
    private HealthHeartrate healthHeartrate;
    private HealthSomnus healthSomnus;
    private HealthPressure healthPressure;
    private HealthOxigraph healthOxigraph;

    public GuardLocus getGuardLocus() {
        return guardLocus;
    }

    public HealthStep getHealthStep() {
        return healthStep;
    }

    public HealthHeartrate getHealthHeartrate() {
        return healthHeartrate;
    }

    public HealthSomnus getHealthSomnus() {
        return healthSomnus;
    }

    public HealthPressure getHealthPressure() {
        return healthPressure;
    }

    public HealthOxigraph getHealthOxigraph() {
        return healthOxigraph;
    }

    /**
     * Position item. lat and lon are Double rather than double, so an absent coordinate stays null
     * instead of reading as 0.0, which is a real place.
     */
    public static class GuardLocus {
        private Double lat;
        private Double lon;
        private String position;
        private Integer timeAgo;

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public String getPosition() {
            return position;
        }

        public Integer getTimeAgo() {
            return timeAgo;
        }
    }

    /**
     * Step item with three totals. Each is an Integer, so a missing total can be told apart from a
     * real zero.
     */
    public static class HealthStep {
        private Integer stepTotal;
        private Integer calorieTotal;
        private Integer distanceTotal;

        public Integer getStepTotal() {
            return stepTotal;
        }

        public Integer getCalorieTotal() {
            return calorieTotal;
        }

        public Integer getDistanceTotal() {
            return distanceTotal;
        }
    }

    public static class HealthHeartrate {
        private Integer bpm;

        public Integer getBpm() {
            return bpm;
        }
    }

    public static class HealthSomnus {
        private Integer subtotal;

        public Integer getSubtotal() {
            return subtotal;
        }
    }

    /**
     * Pressure reading as a systolic and diastolic pair. Either may be null on its own, so check
     * both before showing a value such as 120/80.
     */
    public static class HealthPressure {
        private Integer systolic;
        private Integer diastolic;

        public Integer getSystolic() {
            return systolic;
        }

        public Integer getDiastolic() {
            return diastolic;
        }
    }

    public static class HealthOxigraph {
        private Integer spo;

        public Integer getSpo() {
            return spo;
        }
    }
}
