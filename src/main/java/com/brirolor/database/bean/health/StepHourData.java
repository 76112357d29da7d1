/*
 * Holds one hour's step, distance and calorie totals plus two flags, as an element of
 * StepDataBean's hour list; Gson reads and writes its fields.
 */
package com.brirolor.database.bean.health;

/**
 * 一小时的步数, 保存在 StepDataBean.hourData 中. add: 已计入累计步数; update: 已上传
 */
public class StepHourData {
    /** 小时 0-23 */
    private int time;
    private int step;
    private int distance;
    private int calorie;
    /**
     * Defaults to false, the value it has when the object is built or when the field is missing
     * from the JSON.
     */
    private boolean add;
    /**
     * Defaults to false in the same way; it is independent of add.
     */
    private boolean update;

    /**
     * Needed so that code can create an empty entry and fill it through the setters.
     */
    public StepHourData() {
    }

    /**
     * The parameters come in a different order from the fields: new StepHourData(9, 40, 1200,
     * 1500) gives hour 9, calorie 40, distance 1200 and step 1500. Both flags start false.
     */
    public StepHourData(int time, int calorie, int distance, int step) {
        this.time = time;
        this.calorie = calorie;
        this.distance = distance;
        this.step = step;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
