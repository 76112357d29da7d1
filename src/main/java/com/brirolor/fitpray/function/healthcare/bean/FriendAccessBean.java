/*
 * Carries one integer flag per daily data item, saying which of the user's own data for today one
 * friend may see. The class has only getters, so code outside it can read the flags but cannot
 * change them.
 */
package com.brirolor.fitpray.function.healthcare.bean;

/**
 * 我的哪些当天数据分享给该亲友: 1 分享, 0 不分享 (与 FriendDailyDataBean 各项同名)
 */
public class FriendAccessBean {
    private int healthStep;
    private int healthHeartrate;
    private int healthSomnus;
    private int healthPressure;
    private int healthOxigraph;
    private int guardLocus;

    public int getHealthStep() {
        return healthStep;
    }

    public int getHealthHeartrate() {
        return healthHeartrate;
    }

    public int getHealthSomnus() {
        return healthSomnus;
    }

    public int getHealthPressure() {
        return healthPressure;
    }

    public int getHealthOxigraph() {
        return healthOxigraph;
    }

    public int getGuardLocus() {
        return guardLocus;
    }
}
