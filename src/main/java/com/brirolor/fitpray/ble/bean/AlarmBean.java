/*
 * Holds the watch's alarm capacity and counts plus the alarms themselves, keyed by watch-side
 * index. All fields are plain values set by the caller, and nothing is validated or derived.
 * currentNum is stored separately and is not computed from the map's size, so the two agree only
 * if the caller keeps them in step. alarmList is null until setAlarmList is called, and the getter
 * returns that same map, so changes through it affect this bean.
 */
package com.brirolor.fitpray.ble.bean;

import java.util.Map;

/**
 * 手表闹钟信息（0x06 key 0x08）：最大个数、当前个数、铃声模式数、铃声数，闹钟按手表序号存放
 */
public class AlarmBean {
    /**
     * Upper limit reported by the watch; nothing here stops the map from holding more entries.
     */
    private int maxNum;
    private int currentNum;
    private int ringModeNum;
    private int ringNum;
    /**
     * The map key and each Alarm's own index field are set independently; code that changes one
     * must update the other.
     */
    private Map<Integer, Alarm> alarmList;

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getRingModeNum() {
        return ringModeNum;
    }

    public void setRingModeNum(int ringModeNum) {
        this.ringModeNum = ringModeNum;
    }

    public int getRingNum() {
        return ringNum;
    }

    public void setRingNum(int ringNum) {
        this.ringNum = ringNum;
    }

    public Map<Integer, Alarm> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(Map<Integer, Alarm> alarmList) {
        this.alarmList = alarmList;
    }

    /**
     * One alarm as raw ints from the packet; hour and minute are not range-checked.
     */
    public static class Alarm {
        private int hour;
        private int minute;
        private int repeat;
        private int ringMode;
        private int ring;
        private int powerSwitch;
        private int action;
        /**
         * Matches the key this alarm is stored under in alarmList only when the caller sets both
         * alike.
         */
        private int index;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getRepeat() {
            return repeat;
        }

        public void setRepeat(int repeat) {
            this.repeat = repeat;
        }

        public int getRingMode() {
            return ringMode;
        }

        public void setRingMode(int ringMode) {
            this.ringMode = ringMode;
        }

        public int getRing() {
            return ring;
        }

        public void setRing(int ring) {
            this.ring = ring;
        }

        public int getPowerSwitch() {
            return powerSwitch;
        }

        public void setPowerSwitch(int powerSwitch) {
            this.powerSwitch = powerSwitch;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
